/*
 * Shows the cached selected role's avatar, nationality and name on the final intro screen and
 * handles its action button. A click records the intro as finished. Without a token it opens the
 * login screen; otherwise it submits the vote and refreshes user info through the activity-scoped
 * LoginViewModel. The updateUserInfo collector then opens home.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.FragmentIntroFinishBinding
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class IntroFinishFragment : BaseIntroFragment<FragmentIntroFinishBinding>() {
    /**
     * Scoped to the activity, so this fragment observes the same updateUserInfo stream that the
     * activity's other intro fragments use.
     */
    private val viewModel: LoginViewModel by activityViewModels2<LoginViewModel>()

    override fun initViews() {
        super.initViews()

        // With no cached role, the header views keep their layout defaults.
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.avatar)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
            binding.tvNationality.text = it.nationality
            binding.tvName.text = it.username
        }

        binding.action.setOnClickListener {
            // Saved before branching, so both the login and logged-in paths see the intro as
            // finished.
            CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)

            // An empty token counts as not logged in.
            if (CacheManager.getToken().isEmpty()) {
                activity?.apply {
                    Launch.skipLoginActivity(this)
                    finish()
                }
            } else {
                viewModel.submitVote()
                viewModel.updateUserInfoFromLocal()
            }
        }

        lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Home opens only when the result is OK, carries data and its first flag
                        // is true; failures are ignored.
                        if (it.second.t != null) {
                            if (it.first) {
                                Launch.skipHomeActivity(supportContext)
                                finish()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    val adapter: MultiTypeAdapter = MultiTypeAdapter()
}
