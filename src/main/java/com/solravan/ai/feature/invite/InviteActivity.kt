/*
 * Shows the invite screen: the user's own invite code and share link, the invited-friend count,
 * and a dialog for entering someone else's invite code. initViews sets up the click handlers,
 * builds text with an inline icon, starts three collectors on InviteViewModel, and then requests
 * the invite info and the friend count. Each friend-count request starts the refresh icon
 * spinning. Each result other than Init stops the spin and posts `runnable` again, so polling
 * continues until onDestroy removes it. If the invite info has no share URL, an AppsFlyer link is
 * generated, and its last path segment becomes the shown code and is passed back to the view
 * model.
 */
package com.solravan.ai.feature.invite

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.shareByText
import com.common.foundation.utils.glide.GlideUtils
import com.common.foundation.web.WebViewActivity
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityInviteBinding
import com.solravan.ai.dialog.InvitationCodeDialog
import com.solravan.ai.dialog.ResultDialog
import com.solravan.ai.feature.account.uid
import dagger.hilt.android.AndroidEntryPoint
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteActivity : Hilt_InviteActivity<ActivityInviteBinding>() {
    private val mInviteViewModel by viewModels2<InviteViewModel>()
    // Reloads the invited-friend count; re-posted every 10 seconds after each result
    private val runnable by lazy {
        Runnable {
            requestGetInvitationFriendResult()
        }
    }
    /**
     * Kept so a second tap can dismiss the old dialog before a new one is built, and so a bind
     * result can close it.
     */
    private var mInvitationCodeDialog: InvitationCodeDialog? = null

    /**
     * Comes from the invite info or from the last path segment of a generated link; the copy
     * button does nothing while this is null or empty.
     */
    private var mInvitationCode: String? = null
    /**
     * The share button does nothing while this is null, for example before the invite info arrives
     * or when link generation fails.
     */
    private var mShareUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivClose.setOnClickListener { finish() }
        binding.rightIconInfo.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The display language code is lowercased for the query, so a code such as EN gives
            // lang=en.
            val language = CacheManager.getDisplayLanguage()?.code?:""
            val url = "https://www.site.example/expation.html?lang=${language.lowercase()}"
            WebViewActivity.start(this@InviteActivity, url)
        }

        binding.shareBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mShareUrl?.let { url ->
                val desc = resources.getString(R.string.solravan_share_desc)+" ➡️ "+url
                val title = resources.getString(R.string.solravan_share_title)
                shareByText(this@InviteActivity, desc, title)
            }
        }

        binding.copyLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mInvitationCode?.let { code ->
                if (code.isNotEmpty()) {
                    copyClipboard(this@InviteActivity ,code)
                }
            }
        }

        binding.fillInInvitaionLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Dismisses any dialog still open from a previous tap, so only one is tracked at a
            // time.
            mInvitationCodeDialog?.dismiss()
            mInvitationCodeDialog = InvitationCodeDialog(this){ invText ->
                mInviteViewModel.bindInviteCode(invText)
            }
            mInvitationCodeDialog?.show()
        }
        binding.refreshIc.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Removing the pending delayed post first stops a manual refresh from leaving a second
            // reload queued; the result collector posts exactly one new one.
            MainHandler.removeRunnable(runnable)
            runnable.run()
        }
        setTopSpannable()
        // 15 is formatted into get_immediately as its first argument, with the icon placeholder as
        // the second.
        setSpannable(15)
        setQuestionSpannable(R.string.invite_friends_question_1, binding.question1Title)
        setQuestionSpannable(R.string.invite_friends_question_2, binding.question2Title)
        // The GIF is loaded into the top animation view; the trailing argument is passed through
        // to GlideUtils unchanged.
        GlideUtils.loadGif(binding.animationImg, R.drawable.invite_top, 1)
        observerBindInviteFriend()
        observerGetInvitionInfo()
        observerGetInvitionFriendResult()

        mInviteViewModel.getInviteInfo()
        requestGetInvitationFriendResult()
    }

    private fun setTopSpannable(){
        val drawable = resources.getDrawable(R.drawable.light_green_16)
        // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size before
        // the span is built.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val des = resources.getString(R.string.invite_friends_sub)
        val span = SpannableStringBuilder()
        span.append(des)
        span.append("/icon/")
        val drawableSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
        // The placeholder "/icon/" is 6 characters and is appended right after the text. If des
        // has 20 characters, the span covers 20 to 26, and the icon replaces exactly the
        // placeholder.
        span.setSpan(drawableSpan, des.length, des.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.topHintSub.text = span
    }

    private fun setSpannable(plus: Int) {
        val drawable = resources.getDrawable(R.drawable.light_green)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val des =
            resources.getString(R.string.get_immediately, plus.toString(), "/icon/")
        val match = "/icon/"
        // The search is case-sensitive. If a translated string lacks the placeholder, the index is
        // -1 and the view keeps its layout text.
        val index = des.indexOf(match, 0, false)
        if (index > -1) {
            val span = SpannableStringBuilder()
            span.append(des)
            val drawableSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            span.setSpan(drawableSpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.getLightTitle.text = span
        }
    }
    private fun setQuestionSpannable(question: Int, textView: AppCompatTextView) {
        val drawable = resources.getDrawable(R.drawable.light_green)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The question string resource must take the placeholder as its single format argument,
        // and the icon is swapped in wherever the translation puts it.
        val des = resources.getString(question, "/icon/")
        val match = "/icon/"
        val index = des.indexOf(match, 0, false)
        if (index > -1) {
            val span = SpannableStringBuilder()
            span.append(des)
            val drawableSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            span.setSpan(drawableSpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = span
        }
    }


    private fun startRotateAnimation() {
        // One full turn around the view's own center, repeated without end at a steady speed of
        // one turn every 500 ms until stopRotateAnimation clears it.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = Animation.INFINITE

        binding.refreshIc.startAnimation(rotateAnimation)
    }

    private fun stopRotateAnimation() {
        binding.refreshIc.clearAnimation()
    }

    private fun observerBindInviteFriend() {
        lifecycleScope.launch {
            mInviteViewModel.bindInviteCode.collect {
                // Only OK results are handled. Loading or error states show nothing, and they
                // leave the entry dialog open.
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { result ->
                            when (result.flag) {
                                // Flag 0 and flag 3 show the same invalid-code message. Any flag
                                // outside 0 to 3 shows no dialog.
                                0 -> {
                                    ResultDialog(
                                        this@InviteActivity,
                                        R.drawable.result_error,
                                        resources.getString(R.string.invalid_invitation_code)
                                    ).show()
                                }

                                1 -> {
                                    ResultDialog(
                                        this@InviteActivity,
                                        R.drawable.correct_green,
                                        resources.getString(R.string.claimed_successfully)
                                    ).show()
                                }

                                2 -> {
                                    ResultDialog(
                                        this@InviteActivity,
                                        R.drawable.result_warning,
                                        resources.getString(R.string.have_received_reward)
                                    ).show()
                                }

                                3 -> {
                                    ResultDialog(
                                        this@InviteActivity,
                                        R.drawable.result_error,
                                        resources.getString(R.string.invalid_invitation_code)
                                    ).show()
                                }
                            }
                        }
                        // The entry dialog is closed after every OK result, even when the flag
                        // matched no case or `t` was null.
                        mInvitationCodeDialog?.dismiss()
                        mInvitationCodeDialog = null
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observerGetInvitionInfo() {
        lifecycleScope.launch {
            mInviteViewModel.getInviteInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            mShareUrl = data.shareUrl
                            mInvitationCode = data.myInviteCode
                            binding.yourCode.text = data.myInviteCode
                            binding.getLightNum.text = ": ${data.inviteNum}"
                            // An AppsFlyer link is generated only when the server gives no share
                            // URL. It then overwrites mShareUrl and the shown code.
                            if (mShareUrl.isNullOrEmpty()){
                                getAppsFlyerInviteCode()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observerGetInvitionFriendResult() {
        lifecycleScope.launch {
            mInviteViewModel.invitedFriendResultNum.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            binding.getLightNum.text = ": ${data.inviteNum}"
                            // The remaining count from this result is stored as the chat times
                            // left.
                            CacheManager.setChatLeftTimes(data.residualNum)
                        }
                    }

                    else -> {}
                }
                // Init is skipped, so the collector's starting state neither stops the spinner nor
                // schedules polling. Every other type, errors included, stops the spin and queues
                // the next reload 10 s later.
                if (it.type != ResultType.Init){
                    stopRotateAnimation()
                    MainHandler.mainHandler.postDelayed(
                        runnable,
                        10 * 1000
                    )
                }
            }
        }
    }

    private fun getInviteCode() {
        val desc = resources.getString(R.string.solravan_share_desc)
        val title = resources.getString(R.string.solravan_share_title)
        // The canonical identifier embeds the cached user's id, or 0 when no user is cached.
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("https://share.site.example/userid=${CacheManager.getUser()?.id?:0L}")
            .setTitle(title)
            .setContentDescription(desc)
            .setContentImageUrl("https://play-lh.googleusercontent.com/ZlXB3pMb7-x7ibi_sGU3IVNW2eWyqWvH2uUL0K0cQSUTtMaORnhIM0-RUFiDGGGzsg=w240-h480-rw")
        // The store control parameters tell Branch which store page to open on each platform.
        val linkProperties = LinkProperties().setChannel("solravan_share")
            .addControlParameter(
                "\$ios_url",
                "https://apps.apple.com/us/app/app-name/idAPP_STORE_ID"
            )
            .addControlParameter(
                "\$android_url",
                "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"
            )

        // The result is applied on the main handler. The destroyed and finishing check keeps views
        // and the view model from being touched after the screen has gone.
        buo.generateShortUrl(this, linkProperties, object : Branch.BranchLinkCreateListener {
            override fun onLinkCreate(url: String?, error: BranchError?) {
                if (url != null) {
                    MainHandler.post {
                        if (isDestroyed || isFinishing) {
                            return@post
                        }
                        mShareUrl = url
                        val codes = url.split("/")
                        if (codes.size > 1) {
                            updateInvitationCode(codes.last())
                            // The generated code and link are passed to the view model along with
                            // updating the screen.
                            mInviteViewModel.setInviteFriendInfo(codes.last(), url)
                        }
                    }
                }
            }
        })
    }

    private fun getAppsFlyerInviteCode() {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(App.appContext)
        // The deep-link sub-parameter carries "invite_" followed by the current uid.
        linkGenerator.addParameter("deep_link_sub1", "invite_$uid");
        linkGenerator.setCampaign("user_shares_invitation_code")
        linkGenerator.setChannel("mobile_share")
        linkGenerator.setBrandDomain("app.site.example")
        val listener: LinkGenerator.ResponseListener = object : LinkGenerator.ResponseListener {
            override fun onResponse(url: String?) {
                if (url != null) {
                    // The same main-thread hand-off and destroyed check as the Branch callback,
                    // followed by the same last-segment parsing of the link.
                    MainHandler.post {
                        if (isDestroyed || isFinishing) {
                            return@post
                        }
                        mShareUrl = url
                        val codes = url.split("/")
                        if (codes.size > 1) {
                            updateInvitationCode(codes.last())
                            mInviteViewModel.setInviteFriendInfo(codes.last(), url)
                        }
                    }
                }
            }

            // On an error nothing changes, so mShareUrl stays empty and sharing stays inactive.
            override fun onResponseError(error: String?) {
            }
        }
        linkGenerator.generateLink(App.appContext, listener)
    }

    /**
     * Keeps the copy source and the shown code the same.
     */
    private fun updateInvitationCode(code: String) {
        mInvitationCode = code
        binding.yourCode.text = code
    }

    private fun requestGetInvitationFriendResult() {
        // The spinner is started here and stopped only by the friend-result collector when a
        // result other than Init arrives.
        startRotateAnimation()
        mInviteViewModel.getInvitedFriendUCTTNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRotateAnimation()
        // Removes the pending reload so it cannot request the friend count after the screen is
        // destroyed.
        MainHandler.removeRunnable(runnable)
    }
}
