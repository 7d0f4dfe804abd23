/*
 * Shows rating entries in a list that repeats without end. The adapter reports Int.MAX_VALUE items
 * and maps each position back onto itemList with a modulo, so the same few entries cycle while the
 * user scrolls.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.solravan.ai.R
import com.solravan.ai.data.bean.RatingInfo

class RatingAdapter(val itemList: List<RatingInfo>): RecyclerView.Adapter<RatingAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rating,parent,false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For example, with 3 entries, position 7 maps to 7 % 3 = 1, the second entry.
        val index = position % itemList.size
        val data = itemList[index]
        holder.bindData(data)
    }

    // Effectively endless list; positions wrap around itemList.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTv: AppCompatTextView
        private val desTv: AppCompatTextView
        init {
            nameTv = itemView.findViewById(R.id.name_tv)
            desTv = itemView.findViewById(R.id.des_tv)
        }
        /**
         * Both texts are overwritten each time, because a holder is reused for different
         * positions.
         */
        fun bindData(data: RatingInfo){
            nameTv.text = data.name
            desTv.text = data.des
        }
    }

}
