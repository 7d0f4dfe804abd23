/*
 * Inflates item_create_lesson for a CreateCardCardType entry and forwards taps on its create text
 * view to the createClick callback given by the owner. Binding reads nothing from the item, so
 * every such card looks the same.
 */
package com.solravan.ai.feature.home.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.CreateCardCardType

class CreateLessonBinder(val createClick:()-> Unit):ItemViewBinder<CreateCardCardType, CreateLessonBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_create_lesson, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: CreateCardCardType) {
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val createTv: AppCompatTextView = itemView.findViewById(R.id.create)
        init {
            // The listener is set once per holder rather than on each bind, so recycled views
            // never stack listeners. Rapid repeat taps are dropped, so createClick runs once per
            // burst.
            createTv.setOnClickListener{
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                createClick()
            }
        }
    }
}
