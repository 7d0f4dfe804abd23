/*
 * Shows one explore entry in detail and lets the user start a chat from it. A caller launches it
 * through start, which puts the Explore and a source label into the Intent. onCreate reads them
 * back, fills the banner straight away, and asks the view model for the scene description, which
 * arrives through the topicDetail flow. The start button opens ChatActivity and then closes this
 * screen.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.ActivityExploreDetailBinding
import com.solravan.ai.feature.chat.ChatActivity

import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ExploreDetailActivity : BaseActivity<ActivityExploreDetailBinding>(), View.OnClickListener {

    companion object {
        const val EXTRA_EXPLORE = "explore"
        const val EXTRA_FROM = "from"

        /**
         * from defaults to "Exploration" when the caller passes none, and it reaches ChatActivity
         * unchanged.
         */
        fun start(context: Context, explore: Explore, from: String = "Exploration") {
            val intent = Intent(context, ExploreDetailActivity::class.java)
            intent.putExtra(EXTRA_EXPLORE, explore)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }


    lateinit var from: String

    val viewModel by viewModels2<ExploreDetailViewModel>()
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(this)
        val explore = intent.getParcelableExtra<Explore>(EXTRA_EXPLORE)
        // A missing from extra becomes an empty string, so the lateinit field is always set.
        from = intent.getStringExtra(EXTRA_FROM) ?: ""

        lifecycleScope.launch {
            // Only an OK result with a non-null payload shows the introduction block. Any other
            // result leaves it as the layout defines it.
            viewModel.topicDetail.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            binding.introductionLayout.visibility = View.VISIBLE
                            binding.introduction.text = it.sceneDesc
                            binding.nativeIntroduction.text = it.sceneDescZh
                        }

                    }

                    else -> {


                    }
                }
            }

        }







        // Without an Explore extra, no detail request is made and the start button gets no
        // listener.
        if (explore != null) {
            viewModel. getExploreDetail(explore.id)
            // The gradient runs left to right, from bgStartColor to bgEndColor, each parsed as a
            // color string such as "#FF8800".
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(explore.bgStartColor),
                    Color.parseColor(explore.bgEndColor)
                )
            )
            binding.banner.background = gradientDrawable
            binding.title.text = explore.title
            binding.nativeTitle.text = explore.nativeTitle
            binding.foregroundImg.let {
                Glide.with(it).asBitmap().load(explore.icon).into(it)
            }


            binding.btnStart.setOnClickListener {
                // FastDoubleClickUtils ignores a tap that comes too soon after the last one, so
                // one press cannot open two chats.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                startVibrator(ONE_SHOT_TIME)
                ChatActivity.start(this, explore.id, from,explore.nativeTitle)
                finish()
            }


        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }

        }
    }
}
