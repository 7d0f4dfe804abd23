/*
 * Lets the user pick a learning difficulty level, either by tapping an item in the list or by
 * dragging a four-section progress bar, and saves the choice. initViews wires the list adapter,
 * the bar labels and a progress listener. The listener maps bar progress to levels 1–4, updates
 * the title, description and image, and records the level in the shared `level` field. Tapping an
 * item or the action button stores the level in CacheManager and calls switchToNextFragment.
 * onPreFinish sends the level through the view model, then copies the response into the cached
 * user before finishing.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguageLevel
import com.solravan.ai.databinding.FragmentLearnLevelBinding
import com.solravan.ai.feature.login.LearnLevelItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class LearnLevelFragment : BaseIntroFragment<FragmentLearnLevelBinding>() {
    private val viewModel: LoginViewModel by activityViewModels2()
    /**
     * Null until a level is chosen; checkNeedVibrator relies on null to skip vibrating on the
     * first assignment.
     */
    private var level: Int? = null
    /**
     * Kept so a repeated onPreFinish cancels the previous collector before starting another.
     */
    private var updateJob: Job? = null
    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part3_Level")
        // An item tap stores the level, redraws every row and moves on at once, without the button
        // animation.
        adapter.register(LearnLanguageLevel::class.java, LearnLevelItemBinder{
            level = it
            CacheManager.setLearnLevel(it)
            adapter.notifyDataSetChanged()
            switchToNextFragment()
        })
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(supportContext)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnLevelFragment.adapter
        }
        // Four sections with the middle two labels blank, so only the two ends carry text.
        binding.difficltyBar.addSectionText(resources.getString(R.string.v_46_4))
        binding.difficltyBar.addSectionText("")
        binding.difficltyBar.addSectionText("")
        binding.difficltyBar.addSectionText(resources.getString(R.string.v_46_10))
        // Places the bar at the cached level before the progress listener is attached.
        setLevelProgress()
        binding.difficltyBar.addProgressListener {
            // Maps progress 0..100 onto 25..100; for example, 40 gives 30 + 25 = 55.
            binding.difficltyCircleBar.progress = (it * 0.75f).toInt() + 25
            // The ranges share their end values, and `when` takes the first match, so 16 gives
            // level 1, 50 gives level 2 and 83 gives level 3. Values outside 0..100 change
            // nothing.
            when(it){
                in 0 .. 16 -> {
                    // Also overwrites `level`, so dragging the bar replaces any level chosen from
                    // the list.
                    checkNeedVibrator(1)
                    binding.levelTitle.setText(resource.getString(R.string.v_46_4))
                    binding.levelSubDes.setText(resource.getString(R.string.v_46_5))
                    binding.levelImg.setImageResource(R.drawable.ic_easy)
                }
                in 16 .. 50 -> {
                    checkNeedVibrator(2)
                    binding.levelTitle.setText(resource.getString(R.string.v_46_6))
                    binding.levelSubDes.setText(resource.getString(R.string.v_46_7))
                    binding.levelImg.setImageResource(R.drawable.ic_medium)
                }
                in 50 .. 83 -> {
                    checkNeedVibrator(3)
                    binding.levelTitle.setText(resource.getString(R.string.v_46_8))
                    binding.levelSubDes.setText(resource.getString(R.string.v_46_9))
                    binding.levelImg.setImageResource(R.drawable.ic_hard)
                }
                in 83 .. 100 ->{
                    checkNeedVibrator(4)
                    binding.levelTitle.setText(resource.getString(R.string.v_46_10))
                    binding.levelSubDes.setText(resource.getString(R.string.v_46_11))
                    binding.levelImg.setImageResource(R.drawable.ic_expert)
                }
            }
        }
        binding.actionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // If no level was ever chosen, the cache is left as it was.
            level?.run {
                CacheManager.setLearnLevel(this)
            }
            // Vibration fires immediately; the switch waits for the scale animation's callback.
            binding.actionTv.startBtScaleAnimation({
                switchToNextFragment()
            })
            startVibratorIm()
        }
    }

    private fun startVibratorIm(){
        binding.actionTv.context.startVibrator(ONE_SHOT_TIME, true)
    }

    /**
     * Vibrates only when a previous level exists and differs. For example, moving from 2 to 3
     * vibrates, but further drags within 3 do not.
     */
    private fun checkNeedVibrator(tmpLevel: Int) {
        level?.let {
            if(it != tmpLevel){
                startVibratorIm()
            }
        }
        level = tmpLevel
    }

    private fun setLevelProgress() {
        // Cached levels 1–4 map to 0, 33, 66 and 100, and each lands back in its own listener
        // range. Any other value leaves the progress untouched.
        when(CacheManager.getLearnLevel()){
            1 -> binding.difficltyBar.mProgress = 0
            2 -> binding.difficltyBar.mProgress = 33
            3 -> binding.difficltyBar.mProgress = 66
            4 -> binding.difficltyBar.mProgress = 100
        }
    }

    override fun onPreFinish() {
        // May send null when nothing was selected.
        viewModel.updateUserInfo(level = level)
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            viewModel.updateUserInfo.collect { (_, result) ->
                when (result.type) {
                    ResultType.OK -> {
                        // Only an OK result with a non-null payload updates the cache and
                        // finishes. Other results leave the fragment open.
                        result.t?.let { r ->
                            val user = CacheManager.getUser()
                            user?.microsoftKey = r.microsoftKey
                            user?.theLangFirstRoleInfo = r.theLangFirstRoleInfo
                            user?.nativeLangFirstRoleInfo = r.nativeLangFirstRoleInfo
                            user?.functionDisplay = r.functionDisplay
                            // The cached level changes only when the response carries one, and it
                            // is stored as a string.
                            r.level?.let {
                                user?.level = it.toString()
                            }
                            user?.sex = r.sex
                            user?.age = r.age
                            user?.v41GuidePopup = r.v41GuidePopup
                            user?.convMode = r.convMode
                            CacheManager.setUser(user, false)
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
