/*
 * Shows a tools tab as a RecyclerView list: a fixed header of tool shortcuts comes first, then
 * exploration entries fetched through the inherited view model. loadData requests the list for
 * this tab's type. initViews collects the results, ignores those for other types, hides the
 * shimmer, and appends items before refreshing the adapter. The photo-recognition shortcut opens
 * the camera directly for VIP users; for other users it sends a status request, and the collected
 * result either opens the camera or shows a premium dialog. The camera's result arrives in
 * onActivityResult, which passes the chosen media on to another screen.
 */
package com.solravan.ai.feature.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BaseExploreItem
import com.solravan.ai.data.bean.ExploreCommonItem
import com.solravan.ai.data.bean.PracticeToolsHeaderItem
import com.solravan.ai.databinding.FragmentAiToolsBinding
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.ExploreMoreActivity
import com.solravan.ai.feature.home.ExproleCommonItemBinder
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.home.PractiveToolsHeaderBinder
import com.solravan.ai.feature.pictures.PicturesViewModel
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class AiToolsFragment : BaseExploreFragment<FragmentAiToolsBinding>() {
    /**
     * Obtained through activityViewModels2; initViews collects its pictureChatStatus flow to
     * finish the non-VIP photo path.
     */
    private val mPictureViewModel: PicturesViewModel by activityViewModels2()

    /**
     * The one header instance; initViews checks the list for it so that it is added only once.
     */
    private val mPracticeToolsHeaderItem = PracticeToolsHeaderItem()
    /**
     * Given to the adapter by reference in initViews, so later in-place changes need a
     * notifyDataSetChanged call.
     */
    private val mPracticeList: MutableList<BaseExploreItem> = mutableListOf()
    private val mPracticeAdapter: MultiTypeAdapter =
        MultiTypeAdapter().apply {
            // The header binder takes five callbacks, in this order: picture description, picture
            // recognition, translator, simultaneous interpretation and free talk.
            register(
                PracticeToolsHeaderItem::class.java,
                PractiveToolsHeaderBinder(
                    {
                        Tracker.track("PictureDiscriptionClick")
                        activity?.let {
                            Launch.skipPracticePictureActivity(it)
                        }
                    },
                    {
                        Tracker.track("Tool-PicRecognition")
                        // VIP users skip the status request; for other users the answer arrives in
                        // the pictureChatStatus collector in initViews.
                        if (CacheManager.isVip()) {
                            activity?.let {
                                Launch.skipTakePhotoActivity(it, TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE)
                            }
                        } else {
                            mPictureViewModel.getPictureChatStatus("Wordin")
                        }
                    },
                    {
                        Tracker.track("Tool-AI-translator")
                        activity?.let {
                            Launch.skipAiTranslateActivity(it)
                        }
                    },
                    {
                        Tracker.track("Tool-AI-simultaneous-interpretation")
                        activity?.let {
                            Launch.skipVoiceTranslateActivity(it)
                        }
                    },
                    {
                        Tracker.track("FreetalkClick")
                        activity?.let {
                            ChatActivity.start(it, ChatViewModel.TOPICID_FREE_TALK_TUTOR, "from_free_tutor")
                        }
                    }
                )
            )
            register(
                ExploreCommonItem::class.java,
                ExproleCommonItemBinder {
                    showExploreDetailDialog(it.explore)
                }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override val type: Int get() {
        return HomeViewModel.PRACTICE_REQ_TOOLS
    }

    override fun loadData() {
        super.loadData()

        // The shimmer is shown only when the list already holds items, which means a reload rather
        // than the first load.
        if (mPracticeList.isNotEmpty()) {
            showShimmerLayout()
        }

        viewModel.getExplorationList(HomeViewModel.PRACTICE_REQ_TOOLS)
    }

    override fun initViews() {
        super.initViews()

        binding.errorEmptyView.setClickCallBack {
            loadData()
        }

        mPracticeAdapter.items = mPracticeList
        binding.toolsRecyclerView.layoutManager = LinearLayoutManager(binding.toolsRecyclerView.context)
        binding.toolsRecyclerView.adapter = mPracticeAdapter

        lifecycleScope.launch {
            // The flow carries pairs of exploration type and result, and more than one tab may
            // observe it, so results for other types are dropped.
            viewModel.explorationList.collect {
                // Only handle results for this tab's exploration type
                if (it.first != type) { return@collect }
                (activity as? ExploreMoreActivity)?.hideShimmer()
                hiddenShimmerLayout()

                // The header is added even when the request fails, so the shortcuts stay available
                // with the error view.
                if (!mPracticeList.contains(mPracticeToolsHeaderItem)) {
                    mPracticeList.add(mPracticeToolsHeaderItem)
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { list ->
                            binding.errorEmptyView.isVisible = false
                            // Entries are appended after any existing items; the list is never
                            // cleared here.
                            for (explore in list) {
                                mPracticeList.add(ExploreCommonItem(explore))
                            }
                        }
                    }

                    else -> {
                        // On failure the existing items stay in the list and the error view is
                        // shown. An OK result with a null payload changes nothing.
                        binding.errorEmptyView.showError()
                    }
                }

                // A full refresh is used because the list was changed in place, with no position
                // tracking.
                mPracticeAdapter.notifyDataSetChanged()
            }
        }

        lifecycleScope.launch {

            mPictureViewModel.pictureChatStatus.collect {
                when (it.second.type) {

                    ResultType.OK -> {
                        // A null payload counts as not allowed, so the premium dialog is shown.
                        val isValid = it.second.t?.canUse ?: false
                        if (isValid) {
                            activity?.let { activity ->
                                Launch.skipTakePhotoActivityFormFragment(this@AiToolsFragment,activity, TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE)
                            }
                        } else {
                            // Without permission the user gets the premium dialog instead of the
                            // camera.
                            activity?.let { activity ->
                                GetPhotoPremiumDialog(activity).show()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Both view models are returned so that the base class can handle them along with its own.
     */
    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel, mPictureViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode, not requestCode, is compared with the camera and gallery constants; either
        // one leads to reading the chosen media.
        if (resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER || resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY) {
            val mediaBean =
                data?.getParcelableExtra<MediaBean>("take_photo_file_path")
            mediaBean?.let { beans ->
                activity?.let { activity ->
                    Launch.skipWhatInPicturesActivity(activity, beans)
                }
            }
        }
    }

    private fun showShimmerLayout() {
        binding.shimmerLayout.isVisible = true
        binding.shimmerLayout.showShimmer(true)
        // The error view is hidden so it does not overlap the loading placeholder.
        binding.errorEmptyView.isVisible = false
    }

    private fun hiddenShimmerLayout() {
        // The error view is left alone here; the result handler decides whether it is shown.
        binding.shimmerLayout.isVisible = false
        binding.shimmerLayout.hideShimmer()
    }
}
