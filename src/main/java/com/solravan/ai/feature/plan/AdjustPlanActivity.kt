/*
 * Shows the user's current learning plan (goal, key situations, interests and level) and lets each
 * row reopen the matching Intro2Activity step. initViews wires the row clicks and starts two
 * collectors on the LoginViewModel flows once. Each onResume calls updateUi, which fills most rows
 * from CacheManager and asks the view model for key-situation data. That data arrives through the
 * learnPurposePartData collector. The hobbiesInterestsList collector rewrites the interests row
 * whenever its flow delivers an OK result.
 */
package com.solravan.ai.feature.plan

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.compLearnPurposeData
import com.common.foundation.utils.expand.getCurrentLevel
import com.common.foundation.utils.expand.getLearnPurposeOption
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityAdjustPlanBinding
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdjustPlanActivity : Hilt_AdjustPlanActivity<ActivityAdjustPlanBinding>() {
    private val viewModel: LoginViewModel by viewModels2()

	override fun initViews(savedInstance: Bundle?) {
		super.initViews(savedInstance)
		binding.closeImg.setOnClickListener { finish() }
		Glide.with(binding.bgImg)
				.load(R.drawable.product_new_bg)
				.into(binding.bgImg)

		binding.learnGoalItem.setOnClickListener {
			// A tap that FastDoubleClickUtils flags as too quick is dropped, so a double tap does
			// not open two Intro2Activity screens. The other rows use the same guard.
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}
			Intro2Activity.start(this@AdjustPlanActivity, IntroProcess.LEARN_PURPOSE)
		}

		binding.keySituationItem.setOnClickListener {
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}
			Intro2Activity.start(this@AdjustPlanActivity, IntroProcess.LEARN_PURPOSE_SUB)
		}

		binding.topicsInterestItem.setOnClickListener {
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}

			Intro2Activity.start(this@AdjustPlanActivity, IntroProcess.CHOOSE_INTEREST)
		}

		binding.learnLevelItem.setOnClickListener {
			if (FastDoubleClickUtils.isFastDoubleClick()) {
				return@setOnClickListener
			}
			Intro2Activity.start(this@AdjustPlanActivity, IntroProcess.YOUR_CURRENT_LEVEL)
		}

		// The collectors are launched once per activity instance, while updateUi runs on every
		// resume and only triggers new results.
		obseverData()
	}

	private fun updateUi() {
		binding.learnGoalItem.setDes(getLearnPurposeOption(binding.learnGoalItem.context, CacheManager.getLearnPurpose()).transletNameDisplay ?: "")
		val levelBean = binding.learnLevelItem.context.getCurrentLevel(CacheManager.getYouLanguageLevel().orEmpty())
		binding.learnLevelItem.getImgView().setImageResource(levelBean.imgResource)
		binding.learnLevelItem.setDes(levelBean.desc)
		// The key-situation row is not set here; it is filled later by the learnPurposePartData
		// collector.
		binding.keySituationItem.context.let { viewModel.getLearnPurposeData(it) }
		// A null user or empty interests string falls back to the R.string.v_48_51 text.
		val interests = CacheManager.getUser()?.hobbiesInterests.orEmpty().let { it.ifEmpty { resources.getString(R.string.v_48_51) } }
		binding.topicsInterestItem.setDes(interests)
	}

	private fun obseverData() {
		lifecycleScope.launch {
			viewModel.learnPurposePartData.collect {
				when (it.type) {
					ResultType.OK -> {
						it.t?.let {
							binding.keySituationItem.setDes(binding.keySituationItem.context.compLearnPurposeData(it.toMutableList()))
						}
					}
					else -> {}
				}
			}
		}
		lifecycleScope.launch {
			viewModel.hobbiesInterestsList.collect {
				when (it.type) {
					ResultType.OK -> {
						it.t?.let {
							val sb = StringBuilder()
							// For selected A, unselected B and selected C, the loop builds "A,"
							// then "A,C". For selected A and B with unselected C, it builds
							// "A,B,".
							it.forEachIndexed { index, hobbiesInterestsBean ->
								if (hobbiesInterestsBean.selected == true) {
									sb.append(hobbiesInterestsBean.title ?: "")
									if (index != it.size - 1) {
										sb.append(",")
									}
								}
							}
							// A trailing comma remains only when the last selected item is not the
							// list's last entry, so trimming one character gives "A,B".
							if (sb.endsWith(",")){
								binding.topicsInterestItem.setDes(sb.substring(0, sb.length - 1))
							}else{
								binding.topicsInterestItem.setDes(sb.toString())
							}
						}
					}
					else -> {}
				}
			}
		}
	}

    override fun onResume() {
        super.onResume()
		// Rereading the cache on each resume shows choices just changed in Intro2Activity.
		updateUi()
    }
}
