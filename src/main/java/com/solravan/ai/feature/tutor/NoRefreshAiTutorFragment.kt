/*
 * Tutor fragment with nested scrolling off, whose reload runs only through refresh with a new
 * session.
 */
package com.solravan.ai.feature.tutor

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.data.bean.TutorSessionIdRsp

class NoRefreshAiTutorFragment : AiTutorFragment() {
    override fun initViews() {
        super.initViews()
        binding.swiperRefreshLayout.setEnableNestedScroll(false)
        binding.etInput.hint = resource.getString(R.string.v_44_19)
    }

    fun refresh(tutorSessionIdRsp: TutorSessionIdRsp) {
        val sessionId = tutorSessionIdRsp.sessionId
        val ttId = tutorSessionIdRsp.ttId
        val mode = if (tutorSessionIdRsp.history == true) 3L else 4L
        val args = Bundle().apply {
            putLong("extra_sessionId", sessionId ?: -1L)
            putLong("extra_chat_mode", mode)
            putLong("extra_chat_ttid", ttId ?: -1L)
        }
        // Arguments cannot be replaced once state is saved, so they are merged into the existing
        // bundle. If that bundle is null, nothing is stored.
        if (isStateSaved) {
            arguments?.putAll(args)
        } else {
            arguments = args
        }
        super.onRefresh()
    }

    override fun onRefresh() {}
}
