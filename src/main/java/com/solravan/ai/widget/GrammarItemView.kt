/*
 * Shows one grammar-check result in a custom ConstraintLayout with three panels: a loading view,
 * an error panel and a well-done panel. updateData picks the panel from the result, fills the
 * error texts, calls queryLikeBlock and wires each button to a caller-supplied callback.
 * updateLikeStatus lets the caller set the like icon afterwards, and showLoadingView is public but
 * not called here.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.databinding.ItemGrammartLayoutBinding

class GrammarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Set once in init, so it is ready before any other method runs.
     */
    lateinit var binding: ItemGrammartLayoutBinding

    /**
     * Tracks the sentence now shown; when a result with a different authenticContent arrives,
     * translateContent is cleared to null.
     */
    var originalContent:String?=null
    var translateContent:String?=null

    init {
        // 将布局文件添加到自定义 View 中
        binding = ItemGrammartLayoutBinding.inflate(LayoutInflater.from(context), this)
    }
    //更新数据
    fun updateData(
        grammarRes: CheckGrammarRes,
        queryLikeBlock: () -> Unit,
        copyBlock: (result: String) -> Unit,
        likeBlock: (result: String) -> Unit,
        practiceBlock: (result: String) -> Unit,
        teachMeBlock: (original: String?,correct: String) -> Unit,
        expansionBlock: (result: String) -> Unit

    ) {

        if(originalContent!=grammarRes.authenticContent){
            originalContent = grammarRes.authenticContent
            translateContent=null
        }
        // A correct result shows only the well-done panel and leaves the error texts as they were.
        if (grammarRes.isCorrect) {
            showWellDown()
        } else {
            showError()
            binding.tvError.text = grammarRes.content ?: ""
            // Newlines are removed, not replaced with spaces, so "a\nb" becomes "ab".
            binding.tvRight.text = (grammarRes.correctContent ?: "").replace("\n","")
            binding.tvReason.text = grammarRes.errorReason ?: ""

        }

        //获取收藏状态
        queryLikeBlock()
        //复制
        binding.correctCopyImg.setOnClickListener {
            // Repeated taps within the guard's window are dropped, so the callback runs once.
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The copy, like, practice and expansion buttons all receive this same stripped
            // correctContent; null becomes an empty string.
            copyBlock((grammarRes.correctContent ?: "").replace("\n",""))
        }
        //收藏
        binding.correctLikeImg.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            likeBlock((grammarRes.correctContent ?: "").replace("\n",""))
        }
        //练习
        binding.practiceTv.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            practiceBlock((grammarRes.correctContent ?: "").replace("\n",""))
        }

        //Teach me
        binding.teachMeTvg.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The original sentence is passed as it is and may be null; only the corrected text is
            // stripped.
            teachMeBlock(grammarRes.content,(grammarRes.correctContent ?: "").replace("\n",""))
        }

        binding.correctExpansionImg.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            expansionBlock((grammarRes.correctContent ?: "").replace("\n",""))
        }

        // Reapplied on every updateData call, whichever panel is shown.
        binding.teachMeTvg.setTextShape(
            intArrayOf(-16206337, -13338378, -5607425),
            floatArrayOf(0.0f, 0.6f, 1.0f),
            -1f,
            -1f,
            -1f,
            0f,
        )
    }


    /**
     * Each show method makes exactly one of the three panels visible and hides the other two.
     */
    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
        binding.errorCl.visibility = View.GONE
        binding.wellDownLl.visibility=View.GONE
    }

    fun showWellDown() {
        binding.loadingView.visibility = View.GONE
        binding.errorCl.visibility = View.GONE
        binding.wellDownLl.visibility=View.VISIBLE
    }

    fun showError() {
        binding.loadingView.visibility = View.GONE
        binding.errorCl.visibility = View.VISIBLE
        binding.wellDownLl.visibility=View.GONE
    }

    /**
     * Only swaps the icon; the like click listener set in updateData stays as it was.
     */
    fun updateLikeStatus(isCollect: Boolean) {
        binding.correctLikeImg.setImageResource(if (isCollect){
            R.drawable.like_selected
        }else {
            R.drawable.like_normal
        } )
    }


}
