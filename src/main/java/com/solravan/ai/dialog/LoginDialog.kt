/*
 * Presents a bottom-sheet login chooser and, through its companion, applies a logged-in user's
 * profile to the local cache and routes the app. The sheet only passes Google and email taps to
 * the callbacks it was given and then closes; the sign-in itself is left to those callbacks.
 * onLoginSucc is a static entry point that takes the resulting User. It uses voiceRoleInfo to tell
 * a returning account from a new one. A returning account has its profile copied into
 * CacheManager, the intro marked finished, the host possibly closed, and a LoginEvent posted. A
 * new account has its intro started or resumed.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.web.WebViewActivity
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.DialogLoginBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.billing.BoostTracker
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch

/**
 * cancelable is true, so the user can close the sheet without choosing; the two constructor
 * callbacks are the only way a choice leaves the sheet.
 */
class LoginDialog(
    mContext: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    val mViewModel: LoginViewModel,
    val mFrom: Int,
    val googleClick: () -> Unit,
    val emailClick: () -> Unit
) :
    BaseBottomSheetDialog<DialogLoginBinding>(
        mContext,
        cancelable = true,
        themeResId = R.style.TranslateDialogStyle
    ) {

    companion object {
        const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        const val TAG = "LoginDialog"
        const val SIGN_LOGIN = 901

        /**
         * fromType decides whether the home screen is opened, and loginType (default 1) decides
         * whether the host is finished. The Context is cast with as?, so a non-activity context
         * skips every finish call instead of throwing.
         */
        fun onLoginSucc(
            mContext: Context,
            user: User,
            viewModel: LoginViewModel,
            fromType: Int,
            loginType: Int = 1
        ) {
            //登录成功
            BoostTracker.loginSucc()

            // Runs before any branching, so the report is sent for new and returning users alike.
            viewModel.postClientException("user2: " + uid + " " + user + " " + user.voiceRoleInfo)
            // A non-null voiceRoleInfo marks a returning account. Each profile field below is
            // cached only when present, so a missing field leaves the previously cached value in
            // place.
            if (user.voiceRoleInfo != null) {
                user.voiceRoleInfo?.let {
                    // A null personality is passed to Roles.from as an empty string.
                    CacheManager.cacheSelectedRoles(
                        Roles.from(
                            it,
                            user.voiceStyle,
                            user.personality ?: ""
                        ), false
                    )
                }
                user.learnLanguage?.let {
                    CacheManager.cacheLearnLanguage(
                        LearnLanguage(
                            user.learnIcon,
                            null,
                            it
                        ), false
                    )
                }
                user.level?.let {
                    CacheManager.setLearnLevel(it.toInt(), false)
                }
                user.nativeLanguage?.let {
                    CacheManager.cacheNativeLanguage2(NativeLanguage2(it), false)
                }
                user.nickname?.let {
                    CacheManager.setNickName(it)
                }

                // Later getIntroStep checks will see a finished intro for this user.
                CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
                // From types 1 and 4 open home first and then close the host. Other types stay on
                // the current screen unless loginType 1 closes it.
                if (fromType == 1 || fromType == 4) {
                    Launch.skipHomeActivity(mContext)
                    (mContext as? AppCompatActivity)?.finish()
                }
                if (loginType == 1) {
                    (mContext as? AppCompatActivity)?.finish()
                }
                // Posted last, after every cache write, so observers that read CacheManager on
                // receipt see the new profile.
                LiveDataBus.getLiveData(LoginEvent::class.java)
                    .postValue(LoginEvent())
            } else {
                //说明是新用户没有没有走完intro 流程
                if (CacheManager.getIntroStep() == null) {
                    // No cached intro step means the intro never started here, so it is launched
                    // and the host is closed.
                    Intro2Activity.start(mContext)
                    (mContext as? AppCompatActivity)?.finish()
                } else {
                    // The intro is already under way, so instead of restarting it the view model
                    // runs submitVote and then updateUserInfoFromLocal.
                    viewModel.submitVote()
                    viewModel.updateUserInfoFromLocal()
                }
            }
        }
    }

    override fun initViews() {
        var iconDrawable =
            mContext.resources.getDrawable(R.drawable.light_green)
        // Bounds must be set before the drawable goes into an ImageSpan; otherwise it has zero
        // size and draws nothing.
        iconDrawable.setBounds(
            0,
            0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight
        )
        // The resource is formatted with the marker as its argument, and the marker is then
        // searched for. If a translation omits the placeholder, indexOf gives -1 and getDailyTv
        // keeps its layout text.
        val string = mContext.resources.getString(R.string.v_48_53, "/icon/")
        val index = string.indexOf("/icon/")
        if (index > -1) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(string)
            // The span covers exactly the marker's six characters. For example, a marker at index
            // 10 spans 10 to 16, and those characters are drawn as the icon.
            spannableStringBuilder.setSpan(
                ImageSpan(iconDrawable, ImageSpan.ALIGN_CENTER),
                index,
                index + "/icon/".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.getDailyTv.text = spannableStringBuilder
        }

        // Rapid repeat taps are ignored. The callback runs before dismiss, so it is invoked while
        // the sheet is still showing.
        binding.emailLogin.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            emailClick.invoke()
            dismiss()
        }

        binding.googleLogin.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            googleClick.invoke()
            dismiss()
        }

        val privacy = mContext.resources.getString(R.string.privacy_policy)
        val terms = mContext.resources.getString(R.string.terms_conditions)
        // Both labels are inserted into the joining format, and their offsets are found afterwards
        // with indexOf. Each label must therefore appear verbatim in the result, and only its
        // first occurrence gets spans.
        val text = mContext.resources.getString(R.string._and_, privacy, terms)
        val spanned = SpannableString(text)
        //隐私
        var indexP = text.indexOf(privacy)
        var indexPP = text.indexOf(privacy) + privacy.length
        // Tapping opens the privacy page in WebViewActivity. The overridden draw state uses the
        // _6b7486 color and removes the default link underline.
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(mContext, "https://www.speakapp.example/privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color._6b7486)
                ds.isUnderlineText = false
            }

        }, indexP, indexPP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Bold is applied over the same range as the clickable span.
        spanned.setSpan(
            StyleSpan(Typeface.BOLD),
            indexP,
            indexPP,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //协议
        indexP = text.indexOf(terms)
        indexPP = text.indexOf(terms) + terms.length
        // Same treatment for the terms label, reusing indexP and indexPP after they are
        // recomputed.
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(mContext, "https://www.speakapp.example/terms.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color._6b7486)
                ds.isUnderlineText = false
            }

        }, indexP, indexPP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanned.setSpan(
            StyleSpan(Typeface.BOLD),
            indexP,
            indexPP,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.privacyTv.setText(
            spanned,
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod, ClickableSpan taps are not delivered, and the labels would
        // be styled but inert.
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
