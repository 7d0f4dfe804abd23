/*
 * Shows a help-center screen: a list of help entries fetched through HomeViewModel, each opening
 * its url in WebViewActivity, plus an FAQ link. initViews sets up the adapter, starts collecting
 * the view model's result flow, and then requests the list. A successful result is cached in
 * mFaqAndHelpListRsp, which the FAQ button reads later. Errors appear on the empty view, and
 * clicking it requests the list again.
 */
package com.solravan.ai.feature.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.web.WebViewActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.FaqAndHelpListRsp
import com.solravan.ai.databinding.ActivityHelpCenterBinding
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.widget.DecorationFactory2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpCenterActivity : Hilt_HelpCenterActivity<ActivityHelpCenterBinding>() {

    /**
     * Null until the first OK result arrives, so FAQ taps do nothing before then.
     */
    private var mFaqAndHelpListRsp: FaqAndHelpListRsp? = null
    val viewModel: HomeViewModel by viewModels2()
    val adapter = MultiTypeAdapter()

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // The position argument is ignored; a tap opens the url of the tapped item.
        adapter.register(HelpItemBinder {position, data->
            WebViewActivity.start(this,data.url)
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DecorationFactory2.obtain(bottom = 6))

        // The collector is started before the request below, so every emission, including those
        // from retries, is handled here.
        lifecycleScope.launch {
            viewModel.getFaqAndHelpList.collect{
                when(it.type){
                    ResultType.OK->{
                        mFaqAndHelpListRsp = it.t
                        binding.emptyView.visibility = View.GONE
                        // If helpList is null, the adapter keeps its previous items even though
                        // the empty view is hidden.
                        it.t?.helpList?.let {
                            adapter.items = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // Only GenericException shows the error state; every other type falls through
                    // to the empty branch and leaves the screen as it was.
                    ResultType.GenericException->{
                        binding.emptyView.showError()
                    }
                    else->{}
                }
            }
        }
        viewModel.getFaqAndHelpList()

        binding.backImg.setOnClickListener { onBackPressed() }
        binding.faqTv.setOnClickListener {
            // Repeated quick taps are dropped, so the FAQ page is not opened twice.
            if(FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            mFaqAndHelpListRsp?.faqUrl?.let {
                WebViewActivity.start(this,it)
            }
        }
        // Retry sends the same request again; its result comes back through the collector above.
        binding.emptyView.setClickCallBack {
            viewModel.getFaqAndHelpList()
        }
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, HelpCenterActivity::class.java)
            context.startActivity(starter)
        }
    }
}
