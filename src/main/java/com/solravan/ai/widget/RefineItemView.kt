/*
 * A result card with three tabs (fun, informal and formal), each showing one rewrite of the user's
 * text from a CheckGrammarRes. It can show a loading state, the content, or a non-member upsell.
 * Callers fill each tab with its update*Data method and later push like, translation and audio
 * changes into the matching child item. bindData wires the tabs so that a click shows only that
 * tab's item and swaps the shared reason text to that tab's stored reason. The informal tab starts
 * out selected.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.databinding.ItemRefineLayoutBinding

class RefineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent in init, so every child view is reachable only through
     * it.
     */
    lateinit var binding: ItemRefineLayoutBinding
    /**
     * The three tabs share a single tvReason, so each tab's reason is kept here for a tab click to
     * put back into it.
     */
    private var mFunReason: String? = null
    private var mInformalReason: String? = null

    private var mFormalReason: String? = null
    /**
     * Only the selected flags are set here. The bold typeface from changeTabFont is applied only
     * after bindData's listeners run.
     */
    init {
        binding = ItemRefineLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.funTv.isSelected = false
        binding.informalTv.isSelected = true
        binding.formalTv.isSelected = false

    }

    /**
     * Must be called before tab clicks do anything, since the listeners are attached here. Each
     * block runs after the UI has switched to that tab.
     */
    fun bindData(
        funBlock: () -> Unit,
        informalBlock: () -> Unit,
        formalBlock: () -> Unit
    ){

        binding.apply {
            funTv.setOnClickListener {
                // Rapid repeat taps are dropped before any state changes, so the tab does not
                // switch and the block is not called.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                funTv.isSelected = true
                informalTv.isSelected = false
                formalTv.isSelected = false

                funItem.visibility= View.VISIBLE
                informalItem.visibility= View.GONE
                formalItem.visibility=View.GONE

                // Shows the reason saved by updateFunData. If that has not run yet, the field is
                // null and the reason text is blank.
                tvReason.setText(mFunReason)

                changeTabFont(funTv, true)
                changeTabFont(informalTv, false)
                changeTabFont(formalTv, false)

                funBlock()
            }
            // Mirrors the fun tab's listener, with the informal item as the only visible one.
            binding.informalTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                funTv.isSelected = false
                informalTv.isSelected = true
                formalTv.isSelected = false

                funItem.visibility= View.GONE
                informalItem.visibility= View.VISIBLE
                formalItem.visibility=View.GONE

                tvReason.setText(mInformalReason)
                changeTabFont(funTv, false)
                changeTabFont(informalTv, true)
                changeTabFont(formalTv, false)

                informalBlock()
            }
            // Same pattern again, selecting the formal item and its stored reason.
            binding.formalTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                funTv.isSelected = false
                informalTv.isSelected = false
                formalTv.isSelected = true

                funItem.visibility= View.GONE
                informalItem.visibility= View.GONE
                formalItem.visibility=View.VISIBLE
                tvReason.setText(mFormalReason)
                changeTabFont(funTv, false)
                changeTabFont(informalTv, false)
                changeTabFont(formalTv, true)

                formalBlock()
            }
        }


    }

    /**
     * Only the weight changes: bold for the selected tab, normal for the others, on the default
     * typeface.
     */
    private fun changeTabFont(textview: UnderLineTextView, isSelected: Boolean){
        textview.setTypeface(Typeface.create(Typeface.DEFAULT, if (isSelected) Typeface.BOLD else Typeface.NORMAL))
    }
    /**
     * fun 更新数据
     */
    fun updateFunData(
         checkGrammarRes: CheckGrammarRes,
         playBlock: (PlayView,str: String, msgId: String?) -> Unit,
         translateBlock: (str: String) -> Unit,
         copyBlock: (str: String) -> Unit,
         likeBlock: (str: String,isCollect: Boolean) -> Unit,
         practiceBlock: (msgId: String) -> Unit,
         expansionBlock: (str: String, msgId: String?) -> Unit
    ){
        // Switches the card out of loading or upsell mode before filling the fun item.
        showContent()
        // A null funBetter becomes an empty string. The likeBlock wrapper reads funCollect when
        // the like action fires, treating null as false.
        binding.funItem.updateContentTv(text = checkGrammarRes.funBetter ?: "", { playView,str, msgId ->
            playBlock(playView,str, msgId)
        },{ str ->
            translateBlock(str)
        },{ str ->
            copyBlock(str)
        },{ str->
            likeBlock(str,checkGrammarRes.funCollect?:false)
        },{ msgId ->
            practiceBlock(msgId)
        },{ str, msgId ->
            expansionBlock(str, msgId)
        })
        mFunReason = checkGrammarRes.funReason
        // The shared reason text is overwritten here even if another tab is selected. With several
        // update calls in a row, the last one's reason stays on screen until a tab is clicked.
        binding.tvReason.setText(checkGrammarRes.funReason)
        binding.funItem.updateLikeCollect(checkGrammarRes.funCollect?:false)
    }

    /**
     * informal 更新数据
     */
    fun updateInformalData(
        checkGrammarRes: CheckGrammarRes,
        playBlock: (PlayView,str: String, msgId: String?) -> Unit,
        translateBlock: (str: String) -> Unit,
        copyBlock: (str: String) -> Unit,
        likeBlock: (str: String,isCollect: Boolean) -> Unit,
        practiceBlock: (msgId: String) -> Unit,
        expansionBlock: (str: String, msgId: String?) -> Unit
    ){
        showContent()
        // Same wiring as the fun tab, using the informal fields of the response.
        binding.informalItem.updateContentTv(text = checkGrammarRes.informalBetter ?: "",{ playView,str, msgId ->
            playBlock(playView,str, msgId)
        },{ str ->
            translateBlock(str)
        },{ str ->
            copyBlock(str)
        },{ str->
            likeBlock(str,checkGrammarRes.informalCollect?:false)
        },{ msgId ->
            practiceBlock(msgId)
        },{ str, msgId ->
            expansionBlock(str, msgId)
        })
        mInformalReason = checkGrammarRes.informalReason
        // Overwrites the shared reason text as in updateFunData, so call order decides which
        // reason shows first.
        binding.tvReason.setText(checkGrammarRes.informalReason)
        binding.informalItem.updateLikeCollect(checkGrammarRes.informalCollect?:false)
    }

    /**
     * formal 更新数据
     */
    fun updateFormalData(
        checkGrammarRes: CheckGrammarRes,
        playBlock: (PlayView,str: String, msgId: String?) -> Unit,
        translateBlock: (str: String) -> Unit,
        copyBlock: (str: String) -> Unit,
        likeBlock: (str: String,isCollect: Boolean) -> Unit,
        practiceBlock: (msgId: String) -> Unit,
        expansionBlock: (str: String, msgId: String?) -> Unit
    ){
        showContent()
        // Same wiring as the fun tab, using the formal fields of the response.
        binding.formalItem.updateContentTv(text = checkGrammarRes.formalBetter?:"",{ playView,str, msgId ->
            playBlock(playView,str, msgId)
        },{ str ->
            translateBlock(str)
        },{ str ->
            copyBlock(str)
        },{ str->
            likeBlock(str,checkGrammarRes.formalCollect?:false)
        },{ msgId ->
            practiceBlock(msgId)
        },{ str, msgId ->
            expansionBlock(str, msgId)
        })
        mFormalReason = checkGrammarRes.formalReason
        binding.tvReason.setText(checkGrammarRes.formalReason)
        binding.formalItem.updateLikeCollect(checkGrammarRes.formalCollect?:false)
    }



    /**
     * fun 更新喜欢状态
     */
    fun updateFunLikeStatus(isCollect: Boolean){
        // Changes only the item's like display. It does not touch the CheckGrammarRes that the
        // like callback reads.
        binding.funItem.updateLikeCollect(isCollect)
    }

    /**
     * informal 更新喜欢状态
     */
    fun updateInformalLikeStatus(isCollect: Boolean){
        binding.informalItem.updateLikeCollect(isCollect)
    }

    /**
     * formal 更新喜欢状态
     */
    fun updateFormalLikeStatus(isCollect: Boolean){
        binding.formalItem.updateLikeCollect(isCollect)
    }

    /**
     * fun 更新翻译
     */
    fun updateFunTranslate(translate: String){
        // Pushes a translation result into the fun item alone.
        binding.funItem.updateTranslate(translate)
    }

    /**
     * informal 更新翻译
     */
    fun updateInformalTranslate(translate: String){
        binding.informalItem.updateTranslate(translate)
    }

    /**
     * formal 更新翻译
     */
    fun updateFormalTranslate(translate: String){
        binding.formalItem.updateTranslate(translate)
    }

    /**
     * fun 重新获取音频准备好，needPlay是否需要播放
     */
    fun funAudioReadly(url: String, needPlay: Boolean = true){
        // When playback is wanted, it happens only if the fun item is the visible tab. For
        // example, with needPlay true while the formal tab is shown, the item gets the url but is
        // told not to play.
        if (needPlay){
            binding.funItem.updateAudioReadlyIfNeedPlay(url, binding.funItem.visibility == View.VISIBLE)
        }else{
            binding.funItem.updateAudioReadlyIfNeedPlay(url,false)
        }

    }

    /**
     * informal 重新获取音频准备好，needPlay是否需要播放
     */
    fun informalAudioReadly(url: String, needPlay: Boolean = true){
        // Same visibility rule as funAudioReadly, applied to the informal item.
        if (needPlay){
            binding.informalItem.updateAudioReadlyIfNeedPlay(url, binding.informalItem.visibility == View.VISIBLE)
        }else{
            binding.informalItem.updateAudioReadlyIfNeedPlay(url,false)
        }
    }

    /**
     * formal 重新获取音频准备好，needPlay是否需要播放
     */
    fun formalAudioReadly(url: String, needPlay: Boolean = true){
        // Same visibility rule, applied to the formal item.
        if (needPlay){
            binding.formalItem.updateAudioReadlyIfNeedPlay(url, binding.formalItem.visibility == View.VISIBLE)
        }else{
            binding.formalItem.updateAudioReadlyIfNeedPlay(url,false)
        }
    }

    /**
     * loading
     */
    fun showLoadingView(){
        // Loading, content and upsell are exclusive: each of the three show methods makes one
        // visible and hides the other two.
        binding.loadingView.visibility = View.VISIBLE
        binding.contentCl.visibility = View.GONE
        binding.noneMemberItem.visibility = View.GONE
    }

    fun showContent(){
        binding.loadingView.visibility = View.GONE
        binding.contentCl.visibility = View.VISIBLE
        binding.noneMemberItem.visibility = View.GONE
    }

    /**
     * number is the count of free uses left. Above zero the button offers a trial with no icon
     * (-1); at zero or below it offers an upgrade with a crown icon.
     */
    fun showNoneMember(number: Int, noneMemberBlock: (shouldTry: Boolean) -> Unit){
        binding.loadingView.visibility = View.GONE
        binding.contentCl.visibility = View.GONE
        binding.noneMemberItem.visibility = View.VISIBLE
        binding.noneMemberItem.updateTitle(resources.getString(R.string.nonmember_refine_title))
        binding.noneMemberItem.updateImg(R.drawable.non_refine)
        binding.noneMemberItem.updateBtTitleWithDrable(resources.getString(if(number > 0) R.string.try_it_now else R.string.upgrade_to_premium), if(number > 0) -1 else R.drawable.crown_24)
        if (number > 0){
            // The count is formatted into the description, and its text is what gets searched for
            // and highlighted.
            val str  = number.toString()
            val string = resources.getString(R.string.free_times_left,str)
            val builder = SpannableString(string)

            // Highlight the remaining count inside the description
            val start = builder.indexOf(str)
            // start is the first place the count's digits appear. For example, number 3 gives str
            // "3" and a span one character long.
            val end = start + str.length
            // indexOf returns -1 when the digits are not found. Then no span is added and the text
            // stays uncolored.
            if (start > -1 && end <= builder.length){
                val color = resources.getColor(R.color._04d187)
                builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.noneMemberItem.updateBottomDes(textDes = builder)
        }else{
            binding.noneMemberItem.updateBottomDes(textDes = SpannableString(resources.getString(R.string.upgrade_premium_des)))
        }

        // The callback gets true when free uses remain and false when only upgrading is offered.
        binding.noneMemberItem.setBtBlock {
            noneMemberBlock(number>0)

        }
    }

}
