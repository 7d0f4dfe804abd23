/*
 * First step of creating a role play: three inputs (my role, AI role, situation) can each be
 * filled by hand or by a random-fill request sent through the shared SwitchRoleViewModel. Each
 * request carries a type tag 1, 2 or 3. observerData collects the tagged results from
 * randomRolePlay, ends the matching field's loading state and writes any non-empty returned texts
 * into the fields. The create button works only while all three fields have text; on tap it copies
 * them into the view model and switches to CreateRolePlayStepTwoFragment. A keyboard height
 * observer shrinks the root view while the keyboard is open and is dismissed in onDestroy.
 */
package com.solravan.ai.feature.role

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.databinding.FragmentCreateRoleStepOneBinding
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class CreateRolePlayStepOneFragment : BaseFragment<FragmentCreateRoleStepOneBinding>() {
    companion object {
        const val TAG = "CreateRolePayStepOneFragment"
    }

    /**
     * Receives the three texts when create is tapped, and emits the random-fill results that
     * observerData collects.
     */
    private val switchRoleViewModel by activityViewModels2<SwitchRoleViewModel>()

    /**
     * Kept so monitorKeyboard and onDestroy can dismiss the current observer; null before setup
     * and after destroy.
     */
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null

    override fun initViews() {
        super.initViews()

        binding.ivBack.setOnClickListener {
            // When pop() returns false, the host activity is finished instead.
            if (!pop()) finish()
        }

        binding.createAction.setOnClickListener {
            // Drops repeated taps so a quick double tap cannot open step two twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Checks the fields again at tap time, which also refreshes the button's enabled state
            // and alpha.
            if (!checkCreateBtEnable()) {
                return@setOnClickListener
            }
            // The texts are stored before the switch, so they stay in the view model after this
            // fragment's views are replaced.
            switchRoleViewModel.mMyRoleString = binding.myRoleEdit.getContent()
            switchRoleViewModel.mAiRoleString = binding.aiRoleEdit.getContent()
            switchRoleViewModel.mSituationString = binding.situationEdit.getContent()
            switchFragment(
                Fragment.instantiate(
                    supportContext,
                    CreateRolePlayStepTwoFragment::class.java.name,
                    null
                ) as CreateRolePlayStepTwoFragment
            )
        }

        // The first callback re-evaluates the create button; the second asks for random text for
        // this field.
        binding.myRoleEdit.setListener(
            {
                checkCreateBtEnable()
            },
            {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.myRoleEdit.showLoading()
                // The tag 1 is passed both as the first argument and inside the request; the
                // result comes back as message.first, so observerData knows which field to update.
                switchRoleViewModel.getRandomNewRolePlay(
                    1,
                    RolePlayRandomReq(1, null, null, null)
                )
            },
        )

        binding.aiRoleEdit.setListener(
            {
                checkCreateBtEnable()
            },
            {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.aiRoleEdit.showLoading()
                // The AI role request sends the current my-role text as context.
                switchRoleViewModel.getRandomNewRolePlay(
                    2,
                    RolePlayRandomReq(2, binding.myRoleEdit.getContent(), null, null)
                )
            },
        )

        binding.situationEdit.setListener(
            {
                checkCreateBtEnable()
            },
            {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.situationEdit.showLoading()
                // The situation request sends both role texts as context.
                switchRoleViewModel.getRandomNewRolePlay(
                    3,
                    RolePlayRandomReq(3, binding.myRoleEdit.getContent(),
                        binding.aiRoleEdit.getContent(), null)
                )
            },
        )
        observerData()
        monitorKeyboard()

        binding.myRoleEdit.focusInput()
    }

    /**
     * Returns true only when all three fields are non-empty, and sets the button to match. For
     * example, "a", "" and "b" give disabled, alpha 0.5 and false.
     */
    private fun checkCreateBtEnable(): Boolean {
        with(binding){
            if (!(binding.myRoleEdit.getContent().isNotEmpty() && binding.aiRoleEdit.getContent()
                    .isNotEmpty() && binding.situationEdit.getContent().isNotEmpty())) {
                createAction.isEnabled = false
                createAction.alpha = 0.5f
                return false
            }

            createAction.isEnabled = true
            createAction.alpha = 1.0f
            return true
        }
    }

    private fun observerData() {
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            switchRoleViewModel.randomRolePlay.collect { message ->
                // 根据 type 刷新对应的数据
                when(message.first){
                    1 -> binding.myRoleEdit.loadingFinish()
                    2 -> binding.aiRoleEdit.loadingFinish()
                    3 -> binding.situationEdit.loadingFinish()
                }
                when (message.second.type) {
                    ResultType.OK -> {
                        // An OK result with a null payload changes nothing beyond ending the
                        // loading state.
                        message.second.t?.let { data ->
                            // 刷新数据
                            when(message.first){
                                // A later tag may also refresh earlier fields. Blank returned
                                // values are skipped, so they never wipe what the user already
                                // typed.
                                1 -> {
                                    if (!data.myRole.isNullOrEmpty()) {
                                        binding.myRoleEdit.setConetnt(data.myRole)
                                    }
                                }
                                2 -> {
                                    if (!data.myRole.isNullOrEmpty()) {
                                        binding.myRoleEdit.setConetnt(data.myRole)
                                    }
                                    if (!data.aiRole.isNullOrEmpty()) {
                                        binding.aiRoleEdit.setConetnt(data.aiRole)
                                    }
                                }
                                3 -> {
                                    binding.situationEdit.loadingFinish()
                                    if (!data.myRole.isNullOrEmpty()) {
                                        binding.myRoleEdit.setConetnt(data.myRole)
                                    }
                                    if (!data.aiRole.isNullOrEmpty()) {
                                        binding.aiRoleEdit.setConetnt(data.aiRole)
                                    }
                                    if (!data.conversation.isNullOrEmpty()) {
                                        binding.situationEdit.setConetnt(data.conversation)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }

            }
        }
    }

    private fun monitorKeyboard() {
        // The earlier observer is dismissed first, so only one listener resizes rootView.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver =
            KeyboardHeightObserver(requireActivity()).init()
                .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                    override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                        // The root view is sized to the space above the keyboard. For example,
                        // heightMax 2000 and keyboardHeight 800 give a height of 1200.
                        binding.rootView.layoutParams.height = heightMax - keyboardHeight
                        binding.rootView.requestLayout()
                    }

                    override fun onKeyboardHide() {
                        // Restores full height once the keyboard closes.
                        binding.rootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.rootView.requestLayout()
                    }
                })
    }

    override fun onDestroy() {
        // Dismissing the observer here stops it from resizing rootView after the fragment is
        // destroyed.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        super.onDestroy()
    }
}
