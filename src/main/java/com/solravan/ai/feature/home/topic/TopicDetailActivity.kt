/*
 * Shows the detail screen for one topic. The topic id comes from the launching intent and is
 * fetched through TopicDetailViewModel, and the result fills the header and a three-tab
 * RadioGroup: goals text, a lines list and a words list. The lines and words tabs share one
 * MultiTypeAdapter, whose rows report clicks by adapter position, turned into string keys for
 * LikeViewModel requests. Like results flip the stored Letters item's collect flag, and
 * text-to-audio results start playback whose start, stop and pause are pushed back to the row as
 * change payloads.
 */
package com.solravan.ai.feature.home.topic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.TopicDetail
import com.solravan.ai.databinding.ActivityTopicDetailBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TopicDetailActivity : Hilt_TopicDetailActivity<ActivityTopicDetailBinding>() {
    private val mViewModel: TopicDetailViewModel by viewModels2()
    private val likeViewModel: LikeViewModel by viewModels2()

    /**
     * Only Letters rows are registered, so the lines and words lists are expected to hold Letters
     * items; both click callbacks key their request by the row's position at click time.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Letters::class.java, SentenceBinder(
                    onSentenceClick = { position, text ->
                        likeViewModel.text2Audio(index2Key(position), text)
                    },
                    onLikeClick = { position, sentence ->
                        likePending[index2Key(position)] = items[position]
                        likeViewModel.toggleLike(index2Key(position), sentence)
                    }
                )
            )
        }
    }

    var data: TopicDetail? = null

    /**
     * Holds the row item captured at like-click time, keyed by position string, until a successful
     * like result removes it.
     */
    private val likePending = HashMap<String, Any>()

    private var mTopicId = 0
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra leaves the id at 0, which loadData still passes to getTopicDetail.
        mTopicId = intent.getIntExtra(KEY_TOPIC_ID, 0)
        return true
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.topicDetailLiveData.observerNonSticky(this) {
            if (it.isSuccess()) {
                fillData(it.data)
                // Checking the goals tab after fillData lets the RadioGroup listener find data
                // already set and show the goals text first.
                binding.goals.isChecked = true
            }
        }
        lifecycleScope.launch {
            likeViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { t ->
                            if (t.second) {
                                //点赞成功
                                // The key maps to the row item captured when the request was sent,
                                // whichever list the adapter holds now.
                                val item = likePending.remove(t.first)
                                if (item is Letters) {
                                    // The search is by identity because the tab may have changed
                                    // since the click. The flag is flipped on the Letters object
                                    // even when it is not in the current list, so the change shows
                                    // once that list is bound again.
                                    val index = adapter.items.indexOfFirst { it === item }
                                    item.isCollect = !item.isCollect
                                    if (index >= 0) adapter.notifyItemChanged(index, "LIKE")
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            likeViewModel.text2Audio.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { t ->
                            val index = key2Index(t.first)
                            if (index >= 0) {
                                AudioPlayManager.playAudio2(
                                    t.second?.fileUrl,
                                    object : AudioPlayManager.PlayListener {
                                        override fun onPlayStart() {
                                            adapter.notifyItemChanged(index, "PLAY_START")
                                        }

                                        override fun onPlayStop(isAutoPlay: Boolean) {
                                            adapter.notifyItemChanged(index, "PLAY_STOP")
                                        }

                                        override fun onPlayPause() {
                                            adapter.notifyItemChanged(index, "PLAY_PAUSE")
                                        }
                                    })
                            }

                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun fillData(data: TopicDetail?) {
        this.data = data
        this.data?.let {
            binding.tvTitle.text = it.title
            binding.tvSceneDesc.text = it.sceneDescZh
            Glide.with(binding.ivIcon).load(it.icon)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dip2px(this, 14f)))).into(binding.ivIcon)

            // The adapter is attached only once data has arrived; its item list is filled later by
            // the tab listener.
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnContinue.setOnClickListener {
            ChatActivity.start(
                context = this@TopicDetailActivity,
                topicId = mTopicId,
                from = "TopicDetails"
            )
            // Finishing after the launch removes this screen from the back stack, so going back
            // from the chat does not return here.
            finish()
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.goals -> {
                    data?.let {
                        binding.goalsTv.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the list's layout space while the goals
                        // text is shown.
                        binding.recyclerView.visibility = View.INVISIBLE
                        binding.goalsTv.text = it.goals
                    }
                }

                R.id.lines -> {
                    data?.let {
                        binding.goalsTv.visibility = View.INVISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        // The whole list is replaced, so a full refresh is needed; positions from
                        // the other tab no longer apply.
                        adapter.items = it.lines
                        adapter.notifyDataSetChanged()
                    }
                }

                R.id.words -> {
                    data?.let {
                        binding.goalsTv.visibility = View.INVISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.items = it.words
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@TopicDetailActivity, LinearLayoutManager.VERTICAL, false)
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getTopicDetail(mTopicId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback started from a row is released here so it does not outlive the screen.
        AudioPlayManager.release(true)
    }

    companion object {
        const val KEY_TOPIC_ID = "key_topic_id"
        const val TAG = "TopicDetail"
        /**
         * Positions travel to LikeViewModel as strings: index2Key(3) gives "3", and key2Index("3")
         * gives 3 back.
         */
        fun index2Key(index: Int) = index.toString()
        fun key2Index(key: String) = key.toInt()
    }
}
