/*
 * Shows an analysis of the text passed in the EXTRA intent extra, with subclasses supplying the
 * text type and which free-use count to show. loadData sends VIP users straight to
 * viewModel.requestAnalysis, while other users get a usage-count request first. A count result
 * switches the screen to a panel whose button either runs the analysis or opens the purchase
 * screen. Results arrive through two flows collected in initViews, and each handler toggles which
 * views are visible. A local "subscribe_change" broadcast reruns loadData.
 */
package com.solravan.ai.feature.analysis

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.databinding.ActivityAnalysisBinding
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseAnalysisActivity : Hilt_BaseAnalysisActivity<ActivityAnalysisBinding>(){

    /**
     * Sent with the source text to requestAnalysis and used to build the name passed to the
     * purchase screen, e.g. "word" gives "wordAnalysisActivity".
     */
    abstract fun getTextType(): String

    val viewModel: AnalysisViewModel by viewModels2();

    private var mSourceText: String = ""
    /**
     * Null until a count request succeeds with data; the empty view's retry uses it to choose
     * between refetching counts and running the analysis.
     */
    private var mCommParamsNumRsp: CommParamsNumRsp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("subscribe_change")
        // Stays registered until onDestroy, so a subscribe_change broadcast reruns loadData at any
        // point before then.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action?.equals("subscribe_change") == true) {
                    this@BaseAnalysisActivity.runOnUiThread {
                        loadData()
                    }
                }
            }
        }
    }

    override fun getViewModels(): java.util.ArrayList<BaseViewModel>? {
        return arrayListOf(viewModel);
    }

    override fun initVariables(
        savedInstanceState: Bundle?,
        isFromOnNewIntent: Boolean
    ): Boolean {
        // A missing extra leaves the text empty; it is still shown as the title and sent for
        // analysis.
        mSourceText = intent?.getStringExtra(EXTRA) ?: ""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.title.text = mSourceText

        binding.emptyView.setClickCallBack {
            // With no counts yet and no VIP status the count request is repeated; otherwise the
            // analysis is requested again.
            if(mCommParamsNumRsp == null && !CacheManager.isVip()){
                startLoadCount()
            }else{
                startAnalysis()
            };
        }
        binding.backImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        // Default action; showNoneMemberItem replaces this listener once counts arrive.
        binding.actionUpgrade.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startAnalysis()
        }

        lifecycleScope.launch {
            viewModel.commParamsNum.collect { event ->
                when (event.type) {
                    ResultType.OK -> getCommParamsNumSuccess(event.t)
                    else -> getCommParamsNumFailed()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.analysis.collect { event ->
                when (event.type) {
                    // Only the more field of the response is used; a null response or field ends
                    // in analysisSuccess showing the empty state.
                    ResultType.OK -> analysisSuccess(event.t?.more)
                    else -> analysisFailed()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // VIP users skip the count request; the subscribe_change broadcast also comes through
        // here.
        if (CacheManager.isVip()) {
            startAnalysis()
        } else {
            startLoadCount()
        }
    }


    fun startLoadCount() {
        viewModel.requestCommParamsNum()
    }

    private fun startAnalysis() {
        startAnalysis(mSourceText, getTextType())
    }

    private fun startAnalysis(innerText: String, textType: String) {
        viewModel.requestAnalysis(innerText, textType);
    }

    // 获取分析参数成功
    internal fun getCommParamsNumSuccess(commParamsNumRsp: CommParamsNumRsp?) {
        // Stored even when null, so a null payload resets the retry choice and leaves the views
        // unchanged.
        mCommParamsNumRsp = commParamsNumRsp
        if (mCommParamsNumRsp != null) {
            binding.noneMemberItem.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.actionContinue.visibility = View.GONE

            requestCommParamsSuccess(mCommParamsNumRsp as CommParamsNumRsp)
        }
    }

    abstract fun requestCommParamsSuccess(commParamsNumRsp: CommParamsNumRsp)

    /**
     * A positive number shows the try-now label and a free-uses-left line; zero or less shows the
     * upgrade label and description.
     */
    fun showNoneMemberItem(number: Int, titleResouce: Int) {
        binding.titleNon.text = resources.getString(titleResouce)
        binding.actionTv.text = resources.getString(if (number > 0) R.string.try_it_now else R.string.upgrade_to_premium)

        if (number > 0) {
            val countS = number.toString()
            val content: CharSequence = resources.getString(R.string.free_times_left, countS)
            val style = SpannableString(content)
            // Colours the first occurrence of the digits, e.g. number 3 colours the first "3" in
            // the formatted text; the bounds check skips the span if the digits are absent.
            val start = content.indexOf(countS)
            val end = start + countS.length
            if (start > -1 && end <= style.length) {
                style.setSpan(ForegroundColorSpan(resources.getColor(R.color._04d187)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.bottomDes.text = style
        } else {
            val content: CharSequence? = resources.getString(R.string.upgrade_premium_des)
            val style = SpannableString(content)
            binding.bottomDes.text = style
        }

        binding.actionUpgrade.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // number is captured when the panel is filled, so clicks use that count until counts
            // are fetched again.
            if (number > 0){
                startAnalysis()
            }else{
                PremiumPurchaseActivity.start(this, "${getTextType()}AnalysisActivity")
            }
        }

    }

    // 获取分析参数失败
    internal fun getCommParamsNumFailed() {
        binding.emptyView.showError()
    }

    // 分析成功
    internal fun analysisSuccess(result: String?) {
        // Null or empty output shows the empty state without switching the other views.
        if (result == null || result.isEmpty()) {
            binding.emptyView.showEmpty()
            return
        }

        binding.noneMemberItem.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.actionContinue.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE

        // 隐藏头部标签
        var htmlText = result.replace(Regex("html\n"), "")
            .replace(Regex("\n"), "")
            .replace(Regex("<body>"),"</style><body style= padding-left:30px;padding-right:30px; font-size:16px;>")

        // By here each "html" plus newline and all other newlines are gone and <body> carries
        // padding and font size; the head block is then cut out with its tags, e.g.
        // "a<head>t</head>b" becomes "ab".
        val startHeadIndex = htmlText.indexOf("<head>")
        val endHeadIndex = htmlText.indexOf("</head>")
        // Only the first <head> and first </head> are used; if either is missing the text is left
        // as is.
        if (startHeadIndex > -1 && endHeadIndex > -1) {
            htmlText = htmlText.substring(0, startHeadIndex) +
                    htmlText.substring(endHeadIndex + "</head>".length, htmlText.length)
        }
        binding.content.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // 分析失败
    internal fun analysisFailed() {
        // For non-VIP users a failure leaves the current screen, such as the count panel,
        // unchanged.
        if (CacheManager.isVip()) {
            binding.emptyView.showError()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        const val TAG = "BaseAnalysisActivity"
        const val EXTRA = "extra"
    }
}
