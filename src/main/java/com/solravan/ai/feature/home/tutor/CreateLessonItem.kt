/*
 * Renders the same item_create_lesson card for a CreateCardCardType entry and routes taps on the
 * view with id create to itemClick. Unlike CreateLessonBinder, it finds that view as a plain View
 * and binds through bindData, which reads no item fields.
 */
package com.solravan.ai.feature.home.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.CreateCardCardType

class CreateLessonItem(val itemClick:()-> Unit): ItemViewBinder<CreateCardCardType, CreateLessonItem.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: CreateCardCardType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val view = inflater.inflate(R.layout.item_create_lesson, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mCreateView = itemView.findViewById<View>(R.id.create)

        init {
            // The click handler is attached once in init, so it survives recycling without being
            // set again. FastDoubleClickUtils filters quick repeat taps so itemClick is not
            // triggered twice.
            mCreateView.setOnClickListener{
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick()
            }
        }
        fun bindData(data: CreateCardCardType) {
        }
    }

}
