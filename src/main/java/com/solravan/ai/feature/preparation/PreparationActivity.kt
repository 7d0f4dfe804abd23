/*
 * Shows a lesson's preparation sentences as one or more lists, grouped by type. The user can
 * switch between lists, cycle a mask over the text, play each sentence's audio, collect sentences
 * and move on to the next step. initViews wires the click handlers and the title-width layout
 * listener, starts collecting the view model's flows, then requests the sentence lists by dlId. An
 * OK result goes to showRadioGroup, which creates a radio button and a lazily built
 * PreparationListView for each list. Each list view calls back into playAudio and collect, and
 * like results come back through likeRes to refresh the affected row. mDataList,
 * mCurrentSelectData and mEyeStatus are the state shared between these handlers.
 */
package com.solravan.ai.feature.preparation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityPreparationBinding
import com.solravan.ai.dialog.PreparationDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakPreparationActivity
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import com.solravan.ai.widget.PreparationListView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreparationActivity: Hilt_PreparationActivity<ActivityPreparationBinding>() {
    companion object {
        const val TAG = "PreparationActivity"
    }

    /**
     * Only this view model is returned from getViewModels; mTranslateViewModel is used solely by
     * the word-tap popup.
     */
    private val mViewModel: PreparationViewModel by viewModels2()
    private val mTranslateViewModel: TranslateViewModel by viewModels2()

    /**
     * Holds the last non-empty OK result; the mask toggle walks it to push the new status into
     * every item.
     */
    var mDataList: List<DailyLessonSentList>? = null

    /**
     * 点击的radio对应的列表
     */
    private var mCurrentSelectData: DailyLessonSentList? = null

    /**
     * Mask mode cycles 0 → 1 → 2 → 0 on each tap and is copied into each item's mMaskStatus. Mode
     * 0 uses the eye-show icon; modes 1 and 2 use the eye-hide icon.
     */
    private var mEyeStatus = 0

    /**
     * Each word tap builds a new popup, passing the tapped item's sentence as context when the
     * message is a DailyLessonSentItem. The popup is shown only when the tapped TextView is
     * available.
     */
    private val mWordClickInterface = object : WordClickInterface {
        override fun onWordClick(word: String, tv: TextView?, x: Int, y: Int, width: Int, height: Int, message: Any, position: Int) {
            val sentence = (message as? DailyLessonSentItem)?.sentence ?: ""
            val temp = TapWordTranslatePopWindow(this@PreparationActivity, mTranslateViewModel, likeViewModel, word, sentence, message, position,
                { _, _, _ -> }, lifecycleScope, false)
            if (tv != null) {
                temp.showPopWindow(x, y, width, tv)
            }
        }

    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("new_preparation")
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.maskLl.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            when (mEyeStatus) {
                0 -> {
                    mEyeStatus = 1
                    binding.tvTranslate.text = resources.getString(R.string.pp_mask_translate)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }
                1 -> {
                    mEyeStatus = 2
                    binding.tvTranslate.text = resources.getString(R.string.pp_mask_word)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }
                2 -> {
                    mEyeStatus = 0
                    binding.tvTranslate.text = resources.getString(R.string.pp_translate)
                    binding.icEye.setImageResource(R.drawable.ic_eye_show)
                }
            }
            // The label text just changed, so the title width is recomputed. Removing first keeps
            // the same listener from being registered twice, since it only unregisters itself
            // after a pass where both widths are positive.
            removeGlobalLayoutListener()
            addGlobalLayoutListener()
            // Lists whose view has not been built yet are skipped by the safe call, but their
            // items still receive the new mask status.
            mDataList?.forEach {
                it.list?.forEach { t ->
                    t.mMaskStatus = mEyeStatus
                }
                it.view?.adapter?.notifyDataSetChanged()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        // A list marked onlyTalk goes straight to the conversation screen; otherwise a dialog
        // offers the word step or the conversation. Nothing happens when no list is selected, its
        // type is null, or streakDailyLessonResp is null.
        binding.actionContinue.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("new_preparation_dialog")
            if(mCurrentSelectData?.onlyTalk == true) {
                // 去对话
                mCurrentSelectData?.type?.let {
                    streakDailyLessonResp?.let { it1 ->
                        StreakPreparationActivity.start(this, it1, mTryAgain, it) }
                }
            } else {
                PreparationDialog(this, {
                    mCurrentSelectData?.type?.let {
                        streakDailyLessonResp?.let { it1 ->
                            Launch.skipPreparationWordActivity(
                                this, it1, mTryAgain, it
                            )
                        }
                    }
                }, {
                    // 去对话
                    mCurrentSelectData?.type?.let {
                        streakDailyLessonResp?.let { it1 ->
                            StreakPreparationActivity.start(this, it1, mTryAgain, it) }
                    }
                }).show()
            }
        }

        // Retry reuses the same request; dlId falls back to -1 when streakDailyLessonResp is null.
        binding.emptyView.setClickCallBack {
            val dlId = streakDailyLessonResp?.dlId ?: -1L
            mViewModel.getDailyLessonSentList(dlId)
        }
        // Registered before any data arrives so the title is sized on the first layout pass.
        addGlobalLayoutListener()
        observerData()
        // The request is sent after the collectors are launched in observerData.
        val dlId = streakDailyLessonResp?.dlId ?: -1L
        mViewModel.getDailyLessonSentList(dlId)
    }

    private fun observerData() {
        // Only an event with code 1 closes this screen; other codes are ignored.
        observerNonSticky(LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java), this) {
            if(it.code == 1) {
                finish()
            }
        }

        lifecycleScope.launch {
            // A non-empty OK result hides the empty view, shows the mask control and builds the
            // lists. A null or empty OK shows the empty state, GenericException shows the error
            // state, and other result types change nothing.
            mViewModel.dailyLessonSentList.collect {
                when(it.type) {
                    ResultType.OK -> {
                        if(!it.t.isNullOrEmpty()) {
                            mDataList = it.t
                            binding.emptyView.visibility = View.GONE
                            binding.maskLl.visibility = View.VISIBLE
                            showRadioGroup(it.t)
                        } else {
                            binding.emptyView.showEmpty()
                        }
                    }
                    ResultType.GenericException -> {
                        binding.emptyView.showError()
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // The result pair carries the item and whether the toggle took effect. collect flips
            // only when the second value is true, while the loading flag is cleared in both
            // outcomes. The row is refreshed through the mListView that collect() stored on the
            // item.
            mViewModel.likeRes.collect {
                when(it.type) {
                    ResultType.OK -> {
                        (it.t?.first as? DailyLessonSentItem)?.apply {
                            if(it.t?.second == true) {
                                this.collect = !this.collect
                            }
                            this.mCollectLoading = false
                            this.mListView?.refreshData(this, 2)
                        }
                    }
                    ResultType.GenericException -> {
                        (it.t?.first as? DailyLessonSentItem)?.apply {
                            this.mCollectLoading = false
                            this.mListView?.refreshData(this, 2)
                        }
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * A single list is shown directly with no radio bar, even if its sentence list is empty. With
     * several lists, only non-empty ones get a radio, and num counts them. Example: three lists
     * where the second is empty gives radios for the first and third, with num ending at 2. If
     * exactly one non-empty list remains, the bar is hidden but that radio is still checked, so
     * its list is built.
     */
    fun showRadioGroup(list: List<DailyLessonSentList>) {
        if(list.size == 1) {
            binding.radioGroup.visibility = View.GONE
            mCurrentSelectData = list.first()
            addPreparationListView(list.first())
        } else {
            binding.radioGroup.visibility = View.VISIBLE
            var num = 0
            list.forEachIndexed { index, l ->
                if(!l.list.isNullOrEmpty()) {
                    addRadioAndPreparationListView(num, l)
                    num++
                }
            }
            if(num == 1) {
                binding.radioGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Radios are added with weight 1 and width 0, so they share the bar's width equally. The tag
     * stores the list the radio stands for.
     */
    private fun addRadioAndPreparationListView(index: Int, d: DailyLessonSentList) {
        val inflater = LayoutInflater.from(this)
        val radioButton = inflater.inflate(R.layout.item_radio_button, null) as? RadioButton

        radioButton?.apply {
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            val text = getRadioButtonString(d.type ?: "")
            this.text = text
            binding.radioGroup.addView(this, layoutParams)
            this.tag = d

            // The listener is attached before the first radio is checked, so checking it builds
            // that list at once. A list view is created only the first time its radio is checked;
            // later checks just toggle visibility.
            this.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    mCurrentSelectData =  d
                    if (d.view == null) {
                        addPreparationListView(d)
                    } else {
                        d.view?.visibility = View.VISIBLE
                    }
                } else {
                    d.view?.visibility = View.GONE
                }
            }

            // The index counts only non-empty lists, so the first radio added starts checked.
            if (index == 0) {
                this.isChecked = true
            }
        }
    }

    /**
     * The view is stored on d.view so later radio toggles and mask updates reach it. Constraining
     * to both edges of content_cl with constrainedHeight and bias 0 pins the list to the top and
     * keeps it from growing past the container.
     */
    private fun addPreparationListView(d: DailyLessonSentList): PreparationListView {
        val listView = PreparationListView(this)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        listView.id = View.generateViewId()
        d.view = listView
        listView.bindData(d, { item, view -> playAudio(item, view) }, { item, view -> collect(item, view) } )
        layoutParams.topToTop = R.id.content_cl
        layoutParams.bottomToBottom = R.id.content_cl
        layoutParams.constrainedHeight = true
        layoutParams.verticalBias = 0f
        listView.mWordClickCallBack = mWordClickInterface
        binding.contentLl.addView(listView, layoutParams)
        return listView
    }

    /**
     * Maps player callbacks to mPlayStatus: 3 on init, 1 on start, 2 on pause, 0 on stop. Each
     * change refreshes the item with mode 1.
     */
    private fun playAudio(item: DailyLessonSentItem, listView: PreparationListView) {
        AudioPlayManager.playAudio2(item.audioUrl, object : AudioPlayManager.PlayListener{
            override fun onPlayInit() {
                item.mPlayStatus = 3
                listView.refreshData(item, 1)
            }

            override fun onPlayStart() {
                item.mPlayStatus = 1
                listView.refreshData(item,1)
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                item.mPlayStatus = 0
                listView.refreshData(item,1)
            }

            override fun onPlayPause() {
                item.mPlayStatus = 2
                listView.refreshData(item,1)
            }

            override fun onPlayCurrentPosition(currentPosition: Long) {
                super.onPlayCurrentPosition(currentPosition)
            }
        })
    }

    /**
     * Storing the list view on the item lets the likeRes handler refresh the right row. The
     * request carries the current collect state, and null sentence texts are sent as empty
     * strings.
     */
    private fun collect(item: DailyLessonSentItem, listView: PreparationListView) {
        item.mListView = listView
        val letters = Lines(item.sentence ?: "", item.translateSentence ?: "", item.collect)
        mViewModel.toggleCollect(item, LikeReq(letters, item.id))
    }

    /**
     * Known type codes map to localized labels; any other type is shown as its raw string.
     */
    private fun getRadioButtonString(s: String): String {
        return when(s) {
            "common" -> resources.getString(R.string.basic)
            "advanced" -> resources.getString(R.string.advanced)
            else -> s
        }
    }

    private fun addGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * The title width is the root width minus twice the mask control's width plus its right
     * margin, so the title stays clear of equal space on both sides. Example: root 1080, mask 200,
     * margin 24 gives 1080 − 448 = 632. The listener unregisters itself only after a pass where
     * both views have been measured.
     */
    private val mOnGlobalLayoutListener =  object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if(binding.maskLl.width > 0 && binding.title.width > 0) {
                val width = binding.root.width - (binding.maskLl.width + ((binding.maskLl.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) * 2
                val params = binding.title.layoutParams
                params.width = width
                binding.title.layoutParams = params
                removeGlobalLayoutListener()
            }
        }

    }

    /**
     * The listener is removed and audio released before the base teardown runs.
     */
    override fun onDestroy() {
        removeGlobalLayoutListener()
        AudioPlayManager.release(true)
        super.onDestroy()
    }

}
