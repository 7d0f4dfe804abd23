/*
 * Collects a title and an optional cover photo for a new role play, then submits them with the
 * role and situation strings held in the activity-scoped SwitchRoleViewModel. Clicks and the title
 * field's two callbacks start view-model requests. Three coroutines in observerData read the
 * results back from the view model's flows: a generated title, an uploaded cover URL and the
 * created role play, which opens ChatActivity. mCoverUploadTag links each cover pick to its upload
 * result. A keyboard observer resizes rootView until onDestroy dismisses it.
 */
package com.solravan.ai.feature.role

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CreateRolePlayReq
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.databinding.FragmentCreateRoleStepTwoBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog
import kotlinx.coroutines.launch

class CreateRolePlayStepTwoFragment : BaseChoosePhotoFragment<FragmentCreateRoleStepTwoBinding>() {
    private val switchRoleViewModel by activityViewModels2<SwitchRoleViewModel>()
    /**
     * Kept in a field so that monitorKeyboard and onDestroy can dismiss the current observer
     * before it is replaced or dropped.
     */
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    // Tag of the cover upload whose result may set the photo path; a removed or replaced cover
    // gets a new tag, so its late result is ignored.
    private var mCoverUploadTag = 0
    override fun initViews() {
        super.initViews()
        binding.ivBack.setOnClickListener {
            // Clears the shared cover path before leaving, so a cover picked here is not sent by a
            // later create request.
            switchRoleViewModel.mPhotoPath = null
            if (!pop()) {
                finish()
            }
        }
        binding.letTalkAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Non-VIP users see the premium dialog, and no create request is made.
            if (!CacheManager.isVip()) {
                activity?.let { hostActivity ->
                    GetPremiumImgDialog(
                        hostActivity,
                        R.drawable.get_premium_img_role_play,
                        R.string.dialog_getpremiun_role_play,
                        "15:8"
                    ).show()
                }
                return@setOnClickListener
            }
            val title = binding.editTitle.getContent()
            // The three role strings and the title must all be non-empty, otherwise the click does
            // nothing. mPhotoPath may be null, for example while an upload is pending, so the
            // request can go out without a cover.
            if (switchRoleViewModel.mMyRoleString.isNotEmpty()
                && switchRoleViewModel.mAiRoleString.isNotEmpty()
                && switchRoleViewModel.mSituationString.isNotEmpty()
                && title.isNotEmpty()
            ) {
                switchRoleViewModel.addUserNewRolePlay(
                    CreateRolePlayReq(
                        switchRoleViewModel.mMyRoleString,
                        switchRoleViewModel.mAiRoleString,
                        switchRoleViewModel.mSituationString,
                        title,
                        switchRoleViewModel.mPhotoPath
                    )
                )
            }
        }
        // The first callback caps the title at 50 characters by rewriting the content: a pasted
        // 53-character text keeps characters 0 to 49. It then refreshes the create button.
        binding.editTitle.setListener({
            val content = binding.editTitle.getContent()
            if (content.length > 50) {
                binding.editTitle.setConetnt(content.substring(0, 50))
            }
            checkCreateBtEnable()
        }, {
            // The second callback asks for a generated title only when the three role strings are
            // set, and shows loading until the result arrives. The value 4 is the step number that
            // observerData matches on.
            if (switchRoleViewModel.mMyRoleString.isNotEmpty()
                && switchRoleViewModel.mAiRoleString.isNotEmpty()
                && switchRoleViewModel.mSituationString.isNotEmpty()) {
                binding.editTitle.showLoading()
                switchRoleViewModel.getRandomNewRolePlay(
                    4,
                    RolePlayRandomReq(
                        4,
                        switchRoleViewModel.mMyRoleString,
                        switchRoleViewModel.mAiRoleString,
                        switchRoleViewModel.mSituationString
                    )
                )
            }
        })

        binding.addCoverImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showChoosePhotoDialog()
        }
        binding.closeCover.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.addCoverImg.setImageResource(R.drawable.ic_add_pic)
            binding.closeCover.visibility = View.GONE
            // Bumping the tag makes the result of any pending upload for the removed cover fail
            // the tag check in observerData.
            mCoverUploadTag++
            switchRoleViewModel.mPhotoPath = null
        }
        observerData()
        monitorKeyboard()
        binding.editTitle.focusInput()
    }

    /**
     * The button's state depends only on the title; the role strings are checked again at click
     * time.
     */
    private fun checkCreateBtEnable() {
        if (binding.editTitle.getContent().isNotEmpty()) {
            binding.letTalkAction.isEnabled = true
            binding.letTalkAction.alpha = 1f
        } else {
            binding.letTalkAction.isEnabled = false
            binding.letTalkAction.alpha = 0.5f
        }
    }

    private fun monitorKeyboard() {
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver =
            KeyboardHeightObserver(requireActivity()).init().setHeightListener(object :
                KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    // For example, with heightMax 2000 and a keyboard 800 high, the root becomes
                    // 1200 tall, which keeps the content above the keyboard.
                    binding.rootView.layoutParams.height = heightMax - keyboardHeight
                    binding.rootView.requestLayout()
                }

                override fun onKeyboardHide() {
                    binding.rootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.rootView.requestLayout()
                }
            })
    }

    private fun observerData() {
        lifecycleScope.launch {
            switchRoleViewModel.randomRolePlay.collect {
                // Loading stops for any step-4 result, whether it succeeded or failed. The title
                // is replaced only for an OK result whose own step is also 4 and whose title is
                // non-empty.
                if (it.first == 4) {
                    binding.editTitle.loadingFinish()
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { roleplayReceiver ->
                            if (it.first == roleplayReceiver.step && it.first == 4
                                && !roleplayReceiver.title.isNullOrEmpty()) {
                                binding.editTitle.setConetnt(roleplayReceiver.title)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // Each upload result is paired with the tag it was started with. Only the latest tag
            // sets mPhotoPath. A failed upload leaves the path null, so the role play is created
            // without a cover.
            switchRoleViewModel.uploadPhoto.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { file ->
                            if (it.first == mCoverUploadTag) {
                                switchRoleViewModel.mPhotoPath = file.fileUrl
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // Navigation needs unrptId, and an OK result without one does nothing. A missing
            // conversation falls back to the situation string, and a missing title falls back to
            // "".
            switchRoleViewModel.createRolePlay.collect {
                when(it.type) {
                    ResultType.OK -> {
                        it.t?.let { result ->
                            result.unrptId?.let { unrptId ->
                                activity?.let { activity ->
                                    ChatActivity.startRolePlay(
                                        activity,
                                        "createRole",
                                        unrptId, result.conversation ?: switchRoleViewModel.mSituationString,
                                        result.title ?: "",
                                        isCreate = true
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun chooseImageFinished(imagePath: String) {
        Glide.with(binding.addCoverImg)
            .load(imagePath)
            .transform(CenterCrop(), RoundedCorners(dip2px(binding.addCoverImg.context, 8f)))
            .into(binding.addCoverImg)
        binding.closeCover.visibility = View.VISIBLE
        // The old path is cleared so that a create click during the upload does not send the
        // previous cover. The pre-increment gives this upload a fresh tag: with the tag at 2, this
        // upload is tagged 3. If the cover is then removed, the tag becomes 4 and the result for 3
        // is ignored.
        switchRoleViewModel.mPhotoPath = null
        switchRoleViewModel.uploadFile(imagePath, ++mCoverUploadTag)
    }

    override fun onDestroy() {
        // Dismissed here and set to null so that the observer's listener no longer touches this
        // fragment's binding.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        super.onDestroy()
    }

}
