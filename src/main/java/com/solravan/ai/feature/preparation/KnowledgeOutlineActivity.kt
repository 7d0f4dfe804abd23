/*
 * Loads a daily lesson's phrase, grammar and keypoint items into a list, plays an entrance
 * animation on the rows, and opens a tutor dialog when a content row is tapped. onCreate requests
 * the items for streakDailyLessonResp's dlId. The collector turns the response into title and
 * content rows, swaps them into mItemList, and keeps the list invisible until a layout pass lets
 * the visible rows slide and fade in one after another. A tap asks for a tutor session directly
 * when CacheManager.isVip() is true; otherwise LimitNumDialog asks to spend a keypoint tutor use
 * first, and a successful spend updates the cached count and then asks for the session.
 */
package com.solravan.ai.feature.preparation

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyKnowleRsp
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType
import com.solravan.ai.data.bean.KnowledgeOutlineItemType
import com.solravan.ai.data.bean.KnowledgeOutlineTitleItemType
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.databinding.ActivityKnowledgeOutlineBinding
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.dialog.LimitNumDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class KnowledgeOutlineActivity: Hilt_KnowledgeOutlineActivity<ActivityKnowledgeOutlineBinding>() {
    private val viewModel by viewModels2<ChatViewModel>()
    private val mPreparationViewModel by viewModels2<PreparationNewViewModel>()
    /**
     * The last successful list response; its keypointTutorNum is the count handed to
     * LimitNumDialog and is overwritten after each successful spend.
     */
    internal var mDailyKnowleRsp: DailyKnowleRsp? = null
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel, mPreparationViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("tutor_limit_dialog_show")
        binding.ivBack.setOnClickListener { finish() }
        // mItemList is later cleared and refilled in place, so it is never reassigned here;
        // notifyDataSetChanged is what shows the new rows.
        adapter.items = mItemList
        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.adapter = adapter
        // Nothing is requested while streakDailyLessonResp is null, and a null dlId is sent as 0.
        streakDailyLessonResp?.let {
            mPreparationViewModel.getDailyLessonKPList(it.dlId ?: 0)
        }
        // Retrying from the empty or error view repeats exactly the request made at startup.
        binding.emptyView.setClickCallBack {
            streakDailyLessonResp?.let {
                mPreparationViewModel.getDailyLessonKPList(it.dlId ?: 0)
            }
        }
        obseverTutorSeesionId()
        obseverTutorNum()
        obseverDailyLessonKPList()
    }

    internal val mItemList = mutableListOf<KnowledgeOutlineItemType>()
    private val linearLayoutManager = LinearLayoutManager(this)

    /**
     * Runs on layout passes until the RecyclerView has a non-zero height, starts the entrance
     * animation once, then unregisters itself so later layouts do not restart it.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.recycleView.height > 0) {
                checkNeedShowAnimation()
                removeGlobalLayoutListener()
            }
        }
    }

    /**
     * Called for each new non-empty list; the runnable posted 2000 ms later makes the list visible
     * if the animation never did.
     */
    internal fun addGlobalLayoutListener() {
        binding.recycleView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        binding.recycleView.postDelayed(mRunnable, 2000)
    }

    private fun removeGlobalLayoutListener() {
        binding.recycleView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Each successful session response closes any open AiTutorDialog and shows a new one for that
     * session; a null payload and every non-OK result are ignored.
     */
    private fun obseverTutorSeesionId() {
        lifecycleScope.launch {
            viewModel.getTutorSessionId.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val tutorSessionIdRsp = it.t
                        tutorSessionIdRsp?.let {
                            AiTutorDialog.removeFragment(this@KnowledgeOutlineActivity)
                            AiTutorDialog(this@KnowledgeOutlineActivity, it).show()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The pair's first value is the tapped content row and its second is the spend result, so a
     * successful spend can continue with the same row.
     */
    private fun obseverTutorNum() {
        lifecycleScope.launch {
            mPreparationViewModel.setKeypointTutorNum.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        val tutorNumRsp = it.second.t
                        tutorNumRsp?.let { resp ->
                            if (resp.success == true) {
                                // A null remaining keeps the previous count; the session is still
                                // requested whenever success is true.
                                if (resp.remaining != null) {
                                    mDailyKnowleRsp?.keypointTutorNum = resp.remaining
                                }
                                getTutorSessionId(it.first)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Rows are built in a fixed order: Phrase items tagged type 2, then Grammar tagged 3, then
     * Keypoints tagged 1, each group preceded by its title only when it has items. For example, 2
     * phrases, no grammar and 1 keypoint give 5 rows: title, 2 content rows, title, 1 content row.
     */
    private fun obseverDailyLessonKPList() {
        lifecycleScope.launch {
            mPreparationViewModel.getDailyLessonKPList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Stored before the null check, so a null payload also clears the count
                        // used by the limit dialog.
                        mDailyKnowleRsp = it.t
                        val itemTypeList = mutableListOf<KnowledgeOutlineItemType>()
                        withContext(Dispatchers.IO) {
                            it.t?.let {
                                if (!it.Phrase.isNullOrEmpty()) {
                                    itemTypeList.add(KnowledgeOutlineTitleItemType(resources.getString(R.string.v_45_25)))
                                    it.Phrase.forEach {
                                        it.type = 2
                                        itemTypeList.add(KnowledgeOutlineContentItemType(it))
                                    }
                                }
                                if (!it.Grammar.isNullOrEmpty()) {
                                    itemTypeList.add(KnowledgeOutlineTitleItemType(resources.getString(R.string.v_45_26)))
                                    it.Grammar.forEach {
                                        it.type = 3
                                        itemTypeList.add(KnowledgeOutlineContentItemType(it))
                                    }
                                }
                                if (!it.Keypoints.isNullOrEmpty()) {
                                    itemTypeList.add(KnowledgeOutlineTitleItemType(resources.getString(R.string.v_45_27)))
                                    it.Keypoints.forEach {
                                        it.type = 1
                                        itemTypeList.add(KnowledgeOutlineContentItemType(it))
                                    }
                                }
                            }
                        }
                        // The list is set INVISIBLE rather than GONE so it is still measured and
                        // laid out, which the layout listener needs before it can animate.
                        if (itemTypeList.isNotEmpty()) {
                            mItemList.clear()
                            mItemList.addAll(itemTypeList)
                            binding.emptyView.visibility = View.GONE
                            binding.recycleView.visibility = View.INVISIBLE
                            addGlobalLayoutListener()
                            adapter.notifyDataSetChanged()
                        } else {
                            binding.emptyView.showEmpty()
                        }
                    }

                    else -> {
                        // Every result type other than OK shows the error view; the current rows
                        // are left as they were.
                        binding.emptyView.showError()
                    }
                }
            }
        }
    }

    /**
     * Grammar rows (type 3) ask for sentence detail; every other type asks for word detail, and
     * the row's content is sent as text1.
     */
    internal fun getTutorSessionId(itemType: KnowledgeOutlineContentItemType) {

        val tutorSessionIdReq = TutorSessionIdReq(
            functionType = when (itemType.item.type) {
                3 -> {
                    "sentence_keypoint_detail"
                }

                else -> {
                    "word_keypoint_detail"
                }
            },
            text1 = itemType.item.content
        )

        viewModel.getTutorSessionId(tutorSessionIdReq)
    }

    /**
     * The content binder receives two callbacks: the tap handler and a check that tells whether a
     * row is the last one in mItemList; with 5 rows, only the row at index 4 answers true.
     */
    internal val adapter: MultiTypeAdapter by lazy {
        val instance = MultiTypeAdapter()
        instance.register(
            KnowledgeOutlineContentItemType::class.java,
            KnowledgeOutlineContentItemBinder(
                {
                    // Any tutor dialog still open is closed before either the VIP path or the
                    // limit dialog runs.
                    AiTutorDialog.removeFragment(this@KnowledgeOutlineActivity)
                    if (CacheManager.isVip()) {
                        getTutorSessionId(it)
                    } else {
                        // A missing response or a null count is passed to the dialog as 0.
                        val limit = mDailyKnowleRsp?.keypointTutorNum ?: 0
                        LimitNumDialog(
                            this@KnowledgeOutlineActivity,
                            limit,
                            {
                                // Confirming spends a use; the result arrives in obseverTutorNum,
                                // which then requests the session.
                                mPreparationViewModel.setKeypointTutorNum(it)
                            },
                            {
                                Tracker.track("tutor_limit_dialog_click")
                                PremiumPurchaseActivity.start(this@KnowledgeOutlineActivity, "   TutorLimitSubEntry")
                            }
                        ).show()
                    }
                },
                {
                    mItemList.indexOf(it) == mItemList.size - 1
                }
            )
        )
        instance.register(
            KnowledgeOutlineTitleItemType::class.java,
            KnowledgeOutlineTitleItemBinder(
            )
        )
        instance
    }


    /**
     * Fallback for when the animation path never shows the list; it does nothing once the activity
     * is destroyed.
     */
    private val mRunnable = Runnable {
        if (isUIDestroyed()) {
            return@Runnable
        }
        binding.recycleView.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    private fun checkNeedShowAnimation() {
        if (binding.recycleView.height > 0 && mItemList.isNotEmpty()) {
            // The animation is started 50 ms later; this and every other posted step checks
            // isUIDestroyed() because the activity may be finishing by then.
            binding.recycleView.postDelayed({
                if (isUIDestroyed()) {
                    return@postDelayed
                }
                showItemView()
            }, 50)
        }
    }

    /**
     * Spreads start times over 400 ms across the visible positions using integer division. With
     * positions 0 to 4, the step is 100 and the rows start at 0, 100, 200, 300 and 400 ms; with 0
     * to 3 the step is 133. At least two visible positions are needed, otherwise nothing is
     * animated and the list waits for the 2-second fallback.
     */
    private fun showItemView() {
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisibleItemPosition > -1 && lastVisibleItemPosition > -1 && lastVisibleItemPosition > firstVisibleItemPosition) {
            val delay = 400 / (lastVisibleItemPosition - firstVisibleItemPosition)
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                binding.recycleView.getChildAt(i)?.let {
                    it.visibility = View.INVISIBLE
                    val startDelay = delay * (i - firstVisibleItemPosition)
                    binding.recycleView.postDelayed({
                        if (isUIDestroyed()) {
                            return@postDelayed
                        }
                        showAnimation(it)
                    }, startDelay.toLong())
                }
            }
            // The list itself becomes visible at once, while each hidden child stays invisible
            // until its own animation starts.
            binding.recycleView.visibility = View.VISIBLE
        }
    }


    /**
     * Each row slides up by 50 dp and fades from 0 to 1 over 500 ms with an accelerate-decelerate
     * curve, and fillAfter holds the final state.
     */
    private fun showAnimation(view: View) {
        val scaleAnimation = ScaleAnimation(
            1.0f,
            1.0f,
            1.1f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        );
        scaleAnimation.fillAfter = true;

        scaleAnimation.duration = 500;

        val alphaAnimation = AlphaAnimation(0f, 1f);
        alphaAnimation.fillAfter = true;
        alphaAnimation.duration = 500;

        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            dip2px(this@KnowledgeOutlineActivity, 50f).toFloat(),
            dip2px(this@KnowledgeOutlineActivity, 0f).toFloat()
        );
        translateAnimation.duration = 500;
        translateAnimation.fillAfter = true;

        // AnimationSet(true) makes the added animations share the set's interpolator.
        val animationSet = AnimationSet(true);
        animationSet.fillAfter = true;

        animationSet.duration = 500;
        animationSet.interpolator = AccelerateDecelerateInterpolator();
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            // showItemView hid the child, so it must be made visible when its animation starts or
            // it would stay hidden afterwards.
            override fun onAnimationStart(animation: Animation?) {
                view.visibility = View.VISIBLE
                binding.recycleView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);

    }

    /**
     * Removes the pending fallback and the layout listener so neither touches the views after
     * destruction; the other posted lambdas rely on their isUIDestroyed() checks.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recycleView.removeCallbacks(mRunnable)
        removeGlobalLayoutListener()
    }
}
