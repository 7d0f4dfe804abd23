/*
 * Runs a four-step password reset on one screen: enter an email, type a six-box verification code,
 * choose a new password, then a success page. Each step is a group of views, and the show methods
 * hide every group but one and record the current step, which is saved and restored when the
 * fragment is recreated. Button clicks show a loading view and call LoginViewModel methods. Three
 * coroutines started in loadData collect the matching results, hide the loading view, and either
 * advance the step or report an error. A main-looper Handler re-posts a message every second to
 * drive the resend countdown, and the code check pauses and resumes it.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentForgotPasswordBinding
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {
    private val mViewModel by activityViewModels2<LoginViewModel>()

    /**
     * Uses GONE rather than INVISIBLE, so hidden step groups take no layout space.
     */
    private fun displayLayout(arr: Array<View>, show: Boolean) {
        arr.forEach { view ->
            view.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only this step and the success step set the title; the code and password steps keep
     * whichever title was set last.
     */
    private fun showEnterEmailLayout() {
        step = Step.ENTER_EMAIL
        displayLayout(enterEmailArr, true)
        displayLayout(validationCodeArr, false)
        displayLayout(enterPasswordArr, false)
        displayLayout(succArr, false)
        context?.resources?.let {
            binding.title.text = it.getString(R.string.reset_password)
        }
    }

    private fun showVerifyCodeLayout() {
        step = Step.VALIDATION_CODE
        displayLayout(enterEmailArr, false)
        displayLayout(validationCodeArr, true)
        displayLayout(enterPasswordArr, false)
        displayLayout(succArr, false)
        // The invalid-code hint is hidden on every entry so an error from an earlier attempt does
        // not carry over.
        binding.invalidCodeTv.visibility = View.GONE

        // 清空验证码
        clearVerifyCode()

        // Removing any pending tick first keeps a single countdown chain alive when this step is
        // entered again through a resend.
        handler.removeMessages(MSG_COUNT_DOWN)
        // The deadline is an absolute time 60 seconds ahead. The first tick comes about 1000 ms
        // later and finds roughly 59000 ms left, which shows as 59, or 58 if delivery runs
        // slightly late, because of integer division.
        countDownExpire = System.currentTimeMillis() + 60 * 1000
        handler.sendMessageDelayed(Message.obtain(handler, MSG_COUNT_DOWN, countDownExpire), 1000)
    }

    /**
     * Sends a tick at once against the existing deadline, so the counter carries on from the time
     * left rather than restarting; if the deadline has passed, that tick re-enables resend.
     */
    private fun resumeCountDown() {
        handler.removeMessages(MSG_COUNT_DOWN)
        handler.sendMessage(Message.obtain(handler, MSG_COUNT_DOWN, countDownExpire))
    }

    private fun showEnterPasswordLayout() {
        step = Step.ENTER_PASSWORD
        displayLayout(enterEmailArr, false)
        displayLayout(validationCodeArr, false)
        displayLayout(enterPasswordArr, true)
        displayLayout(succArr, false)
    }

    private fun showSuccLayout() {
        step = Step.SUCC
        displayLayout(enterEmailArr, false)
        displayLayout(validationCodeArr, false)
        displayLayout(enterPasswordArr, false)
        displayLayout(succArr, true)

        context?.resources?.let {
            binding.title.text = it.getString(R.string.forgot_password_succ_title)
        }
    }

    /**
     * The return@run label leaves the loop at the first empty box, so confirm is enabled only when
     * all six boxes hold text.
     */
    private fun updateConfirm() {
        var hasEmpty = false
        run {
            codeEditTextArr.forEach {
                val content = it.text.toString()
                if (content.isEmpty()) {
                    hasEmpty = true
                    return@run
                }
            }
        }
        binding.validationConfirm.isEnabled = !hasEmpty
    }

    /**
     * Each setText("") fires that box's afterTextChanged watcher with empty text, which only
     * recalculates the confirm state; confirm is also disabled directly and focus and the keyboard
     * go to the first box.
     */
    private fun clearVerifyCode() {
        codeEditTextArr.forEach {
            it.setText("")
        }
        binding.code0.requestFocus()
        binding.validationConfirm.isEnabled = false
        KeyboardUtils.showKeyboard(binding.code0)
    }

    /**
     * Saved into the state bundle as a Serializable under EXTRA_STEP.
     */
    private enum class Step {
        ENTER_EMAIL, VALIDATION_CODE, ENTER_PASSWORD, SUCC
    }

    companion object {
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_VALIDATION_CODE = "validation_code"
        private const val EXTRA_STEP = "step"

        /**
         * Tick messages carry the Long deadline in obj.
         */
        const val MSG_COUNT_DOWN = 1
    }

    private var step: Step = Step.ENTER_EMAIL

    /**
     * Wall-clock milliseconds at which resend becomes available; it stays 0 until the code step is
     * first shown.
     */
    private var countDownExpire: Long = 0L

    /**
     * Set when the send or resend button is pressed, or from saved state; the code check and the
     * reset read it, so they rely on one of these having happened first.
     */
    private lateinit var email: String

    /**
     * The six joined digits captured on confirm, sent again with the new password.
     */
    private lateinit var code: String

    private lateinit var enterEmailArr: Array<View> // 发送邮箱

    private lateinit var validationCodeArr: Array<View> // 显示验证码

    private lateinit var enterPasswordArr: Array<View> // 输入密码页

    private lateinit var succArr: Array<View> // 成功页

    /**
     * Each tick computes the seconds left from the deadline in msg.obj and reschedules itself one
     * second later whether or not time remains, so the chain ends only when its messages are
     * removed.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_COUNT_DOWN) {
                val expire: Long = msg.obj as Long
                val now = System.currentTimeMillis()
                val leftInMs = expire - now
                if (leftInMs > 0) { // 还未结束
                    val leftInS = leftInMs / 1000
                    Log.d("BaseFragment", "leftInS: $leftInS")

                    binding.sendAgainTv.text = resource.getString(R.string.send_again_time, leftInS.toString())
                    binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF999999))
                    binding.sendAgainTv.isClickable = false
                } else {
                    binding.sendAgainTv.setText(R.string.send_again)
                    binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF3656FF))
                    binding.sendAgainTv.isClickable = true
                }

                binding.sendAgainTv.visibility = View.VISIBLE
                // Forwarding the same obj means every tick measures against one fixed deadline, so
                // a late delivery does not make the displayed count drift.
                this.sendMessageDelayed(Message.obtain(this, MSG_COUNT_DOWN, msg.obj), 1000)
            }
        }
    }

    /**
     * Lazy, so binding is read only on first use; each box's tag is its index, which the key
     * listener uses to find the previous box.
     */
    private val codeEditTextArr: Array<out AppCompatEditText> by lazy {
        arrayOf(binding.code0, binding.code1, binding.code2, binding.code3, binding.code4, binding.code5).onEachIndexed { index, editText ->
            editText.tag = index
        }
    }

    // 拦截输入框Focus，把光标放到第一个字符后面
    private val focusChangeListener: View.OnFocusChangeListener by lazy {
        // The length check matters because setSelection(1) on empty text throws
        // IndexOutOfBoundsException; posting defers it until after the EditText's own focus
        // handling has placed the cursor.
        View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val tv: EditText = v as EditText
                val index = tv.tag
                val length = tv.text.length
                Log.d("RegisterFragment", "focusChangeListener: $index $length")
                if (tv.text.length > 0) {
                    tv.handler.post {
                        tv.setSelection(1)
                    }
                }
            }
        }
    }

    // 监听输入框删除操作
    private val onKeyListener: View.OnKeyListener by lazy {
        // Handles delete only on key release: it empties the current box, moves focus back one box
        // unless this is the first, and consumes the event. Other keys return false, so normal
        // input continues.
        object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            val image = v as EditText
                            image.setText("")
                            val tag = image.tag as Int
                            Log.d("RegisterFragment", "dele: $tag")
                            if (tag > 0) {
                                codeEditTextArr[tag - 1].requestFocus()
                            }
                            updateConfirm()
                            return true
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * Email and code are written only when initialized, because reading an unset lateinit throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(EXTRA_STEP, step)
        if (this::email.isInitialized) {
            outState.putString(EXTRA_EMAIL, email)
        }
        if (this::code.isInitialized) {
            outState.putString(EXTRA_VALIDATION_CODE, code)
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        enterEmailArr = arrayOf(binding.llEmail, binding.emailActionTv)
        validationCodeArr = arrayOf(
            binding.code0,
            binding.code1,
            binding.code2,
            binding.code3,
            binding.code4,
            binding.code5,
            binding.sendAgainTv,
            binding.validationConfirm,
            binding.invalidCodeTv,
            binding.codeHintTv
        )
        enterPasswordArr = arrayOf(binding.llPassword, binding.llPasswordConfirm, binding.passwordActionTv)
        succArr = arrayOf(binding.forgotPasswordSuccContent, binding.signInActionTv)

        savedInstanceState?.let {
            // This cast relies on EXTRA_STEP being present, which holds because
            // onSaveInstanceState always writes it.
            step = it.getSerializable(EXTRA_STEP) as Step
            if (it.containsKey(EXTRA_EMAIL)) {
                email = it.getString(EXTRA_EMAIL).toString()
                binding.etEmail.setText(email)
            }
            if (it.containsKey(EXTRA_VALIDATION_CODE)) {
                code = it.getString(EXTRA_VALIDATION_CODE).toString()
            }
            // Restoring VALIDATION_CODE goes through showVerifyCodeLayout, which clears the boxes
            // and sets a fresh 60-second deadline.
            when (step) {
                Step.ENTER_EMAIL -> showEnterEmailLayout()

                Step.VALIDATION_CODE -> showVerifyCodeLayout()

                Step.ENTER_PASSWORD -> showEnterPasswordLayout()

                Step.SUCC -> showSuccLayout()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.backImg.setOnClickListener {
            finish()
        }
        // The watcher reacts only to later edits, so the button state is computed once from the
        // text already present.
        binding.emailActionTv.isEnabled = Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentValue = Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
                binding.emailErrorImg.visibility = if (currentValue) View.INVISIBLE else View.VISIBLE
                binding.emailActionTv.isEnabled = currentValue
            }
        })

        // The email is captured at click time; the loading view stays up until the send collector
        // in loadData hides it.
        binding.emailActionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            email = binding.etEmail.getContent()
            binding.loadingView.visibility = View.VISIBLE
            mViewModel.sendEmailVCodeResetPwd(email)
        }

        binding.validationConfirm.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            context?.startVibrator(ONE_SHOT_TIME, false)

            // Stops the countdown while the code is checked. A failed check clears the boxes and
            // resumes it.
            handler.removeMessages(MSG_COUNT_DOWN)
            // Concatenates the boxes in index order, so boxes holding 1, 2, 3, 4, 5, 6 give
            // "123456".
            code = codeEditTextArr.fold(StringBuilder()) {acc, editText ->
                acc.append(editText.text.toString())
                acc
            }.toString()
            binding.loadingView.visibility = View.VISIBLE
            mViewModel.checkEmailVerifyCode(email, code)
        }

        // The empty check runs before the match check, so two empty fields report the
        // empty-password error instead of a mismatch.
        binding.passwordActionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            context?.startVibrator(ONE_SHOT_TIME, false)

            val password = binding.etPassword.getContent()
            val passwordConfirm = binding.etPasswordConfirm.getContent()
            if (password.isEmpty() || passwordConfirm.isEmpty()) {
                toast(R.string.err_password_null)
                return@setOnClickListener
            }
            if (password != passwordConfirm) {
                toast(R.string.err_password_not_same)
                return@setOnClickListener
            }

            binding.loadingView.visibility = View.VISIBLE
            mViewModel.resetPassword(email, password, code)
        }

        binding.signInActionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            context?.startVibrator(ONE_SHOT_TIME, false)

            pop()
        }

        // 重新发送
        binding.sendAgainTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            context?.startVibrator(ONE_SHOT_TIME, false)

            email = binding.etEmail.getContent()
            binding.loadingView.visibility = View.VISIBLE
            mViewModel.sendEmailVCodeResetPwd(email)
        }

        Log.d("RegisterFragment", "keyCode0: ${codeEditTextArr.indices}")
        for (i in codeEditTextArr.indices) {
            Log.d("RegisterFragment", "keyCode1: $i")
            // Typing into a filled box leaves two characters, and only the newest is kept: a box
            // holding "4" that gets "7" becomes "47" and is then reset to "7". That setText fires
            // this watcher again with length 1, which moves focus forward.
            codeEditTextArr[i].doAfterTextChanged { text ->
                text?.let {
                    Log.d("RegisterFragment", "doAfterTextChanged: $i ${text.length} [$text]")
                    if (text.length > 1) {
                        val subText = text.subSequence(text.length - 1, text.length)
                        codeEditTextArr[i].setText(subText.toString())
                        codeEditTextArr[i].setSelection(1)
                    } else if (text.isEmpty()) {
                        // 删除的逻辑在OnKeyListener中实现
                    } else {
                        // The last box has no next box, so focus stays there.
                        if (i < codeEditTextArr.size - 1) {
                            codeEditTextArr[i + 1].requestFocus()
                        }
                    }
                    updateConfirm()
                }
            }
            codeEditTextArr[i].onFocusChangeListener = focusChangeListener
            codeEditTextArr[i].setOnKeyListener(onKeyListener)
        }

        binding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { view: View?, b: Boolean ->  binding.llEmail.setBackgroundResource(if (b) R.drawable.input_bg_focused else R.drawable.input_bg_normal) }
        binding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { view: View?, b: Boolean ->  binding.llPassword.setBackgroundResource(if (b) R.drawable.input_bg_focused else R.drawable.input_bg_normal) }

        showEnterEmailLayout()
    }

    override fun loadData() {
        super.loadData()
        // Each collector runs in lifecycleScope and hides the loading view before branching on the
        // result.
        lifecycleScope.launch {
            mViewModel.sendEmailVCodeResetPwd.collect { result: Result2<Boolean> ->
                binding.loadingView.visibility = View.GONE
                when (result.type) {
                    ResultType.OK -> {
                        showVerifyCodeLayout()
                    }
                    else -> {
                        // One error code shows the server's message when there is one, another
                        // shows the email-used string, and any other code falls back to the
                        // network error text.
                        when (result.errorCode) {
                            80820019 -> {
                                result.message?.let {
                                    toast(it)
                                }
                            }
                            80820056 -> {
                                toast(R.string.signup_error_email_used)
                            }
                            else -> {
                                toast(R.string.network_error)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.checkEmailVerifyCode.collect { result: Result2<Unit> ->
                binding.loadingView.visibility = View.GONE
                when (result.type) {
                    ResultType.OK -> {
                        showEnterPasswordLayout()
                    }
                    // A network failure keeps the typed code so the user can confirm again, and
                    // resumes the paused countdown.
                    ResultType.IOException -> {
                        toast(R.string.network_error)
                        resumeCountDown()
                    }
                    ResultType.Exception -> {
                        // The invalid-code hint appears only for this one error code, but the
                        // boxes are cleared and the countdown resumed in every case.
                        if (result.errorCode == 80820020) {
                            binding.invalidCodeTv.visibility = View.VISIBLE
                        }

                        clearVerifyCode()
                        resumeCountDown()
                    }
                    ResultType.GenericException -> {
                        binding.invalidCodeTv.visibility = View.VISIBLE

                        clearVerifyCode()
                        resumeCountDown()
                    }
                    // Init is ignored, so no step change happens for it.
                    ResultType.Init -> {}
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.resetPassword.collect { result: Result2<Unit> ->
                binding.loadingView.visibility = View.GONE
                when (result.type) {
                    ResultType.OK -> {
                        showSuccLayout()
                    }
                    ResultType.IOException -> {
                        toast(R.string.network_error)
                    }
                    ResultType.Init -> {}
                    else -> {
                        // Prefers the server's message and falls back to the network error text
                        // when there is none.
                        result.message?.let { toast(it) } ?: toast(R.string.network_error)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every message ends the self-rescheduling countdown chain, which otherwise keeps
        // posting ticks that update the binding.
        handler.removeCallbacksAndMessages(null)
    }
}
