/*
 * Runs a two-step email sign-up screen: an email and password form, then six one-character boxes
 * for a verification code. The form's submit asks LoginViewModel to send a code, and a successful
 * result from its sendEmailVerifyCode flow swaps to the code layout. That swap also starts a
 * main-looper countdown that controls the resend link. A successful result from the signup flow
 * opens LoginFragment with the email and password as arguments. The showBasicInfo and
 * fromLoginPage fields together decide whether Back returns to the form or leaves the fragment.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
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
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentRegisterBinding
import com.solravan.ai.feature.billing.BoostTracker
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    /**
     * EXTRA_EMAIL and EXTRA_PASSWORD are the argument keys read in initViews and written when
     * handing off to LoginFragment; MSG_COUNT_DOWN is the only message type mHandler acts on.
     */
    companion object {
        const val TAG = "RegisterFragment"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_PASSWORD = "password"
        const val MSG_COUNT_DOWN = 1
    }

    /**
     * Its sendEmailVerifyCode and signup flows are collected in observeLiveData, and both are
     * triggered from click handlers in initViews.
     */
    private val mViewModel: LoginViewModel by activityViewModels2()
    /**
     * Set either from the fragment arguments or by a valid signup click; the signup OK branch
     * checks isInitialized because neither source is guaranteed to have run.
     */
    internal lateinit var email: String
    internal lateinit var password: String
    /**
     * True only when the arguments carried an email; Back then always pops instead of returning to
     * the form.
     */
    private var fromLoginPage = false
    /**
     * True while the email/password form is visible, and false while the code layout is visible.
     */
    private var showBasicInfo = true
    /**
     * Each box's tag holds its index, from 0 to 5, so the listeners shared by all six boxes can
     * find the previous and next box; the array is lazy because binding must exist first.
     */
    internal val codeEditTextArr : Array<AppCompatEditText> by lazy {
        val arr = arrayOf(binding.code0, binding.code1, binding.code2, binding.code3, binding.code4, binding.code5)
        for (i in arr.indices) {
            arr[i].tag = i
        }
        arr
    }
    /**
     * When a box that already holds a digit gains focus, the cursor is moved after that digit in a
     * posted call, so it runs after the current focus event; the text is checked again because it
     * may have been cleared in between.
     */
    private val focusChangeListener : View.OnFocusChangeListener by lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val et = v as EditText
                Log.d(TAG, "focusChangeListener: ${et.tag} ${et.text.length}")
                if (et.text.isNotEmpty()) {
                    mHandler.post {
                        if (et.text.isNotEmpty()) et.setSelection(1)
                    }
                }
            }
        }
    }
    /**
     * When the delete key is released, the box is cleared and focus moves back one box, for
     * example from box 3 to box 2; box 0 stays put. The event is consumed, while other keys return
     * false so normal typing still works.
     */
    private val onKeyListener : View.OnKeyListener by lazy {
        object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                    val et = v as EditText
                    et.setText("")
                    val cur = et.tag as Int
                    Log.d(TAG, "dele: $cur")
                    if (cur > 0 ) {
                        codeEditTextArr[cur-1].requestFocus()
                    }
                    updateConfirm()
                    return true
                }
                return false
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // An email in the arguments sends the screen straight to code entry and starts the
        // countdown; without one, the form is shown.
        arguments?.also {
            it.getString(EXTRA_EMAIL)?.also { email->
                fromLoginPage = true
                this.email = email
            }
            it.getString(EXTRA_PASSWORD)?.also { pwd->
                password = pwd
            }
        }
        if (this::email.isInitialized) {
            showVerifyCodeLayout()
        } else {
            showBasicInfoLayout()
        }
        // The tag is false while the password is masked; each click toggles between the masked and
        // plain-text transformation methods and swaps the icon to match.
        binding.passwordHideImg.tag = false
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordHideImg.setImageResource(R.drawable.password_hide)
        binding.passwordHideImg.setOnClickListener { imageView ->
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            val tag = imageView.tag as Boolean
            if (tag) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordHideImg.setImageResource(R.drawable.password_hide)
                imageView.tag = false
            } else {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordHideImg.setImageResource(R.drawable.password_show)
                imageView.tag = true
            }
        }
        // Validity is checked again here as well as in checkBtnEnable; the credentials are stored
        // for the later confirm and resend, and the layout only changes once the view model
        // reports OK.
        binding.btnSignup.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let { startVibrator(it, ONE_SHOT_TIME) }
            val emailStr = binding.etEmail.getContent()
            val passwordStr = binding.etPassword.getContent()
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()
                && passwordStr.isNotEmpty()) {
                Log.d(TAG, "")
                email = emailStr
                password = passwordStr
                mViewModel.sendEmailVerifyCode(emailStr,  passwordStr)
            }
        }
        // Email edits pass true, so the error icon is refreshed; password edits only re-evaluate
        // the button.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkBtnEnable(true)
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkBtnEnable(false)
            }
        })
        binding.ivBack.setOnClickListener {
            onFragmentBackPressed()
        }

        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            binding.llEmail.setBackgroundResource(if (hasFocus) R.drawable.input_bg_focused else R.drawable.input_bg_normal)
        }

        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.llPassword.setBackgroundResource(if (hasFocus) R.drawable.input_bg_focused else R.drawable.input_bg_normal)
        }

        Log.d(TAG, "keyCode0: ${codeEditTextArr.indices}")
        for (i in codeEditTextArr.indices) {
            Log.d(TAG, "keyCode1: $i")
            // A second character is cut down to the newest one. For example, box 2 holds "4" and
            // "7" is typed, giving "47"; setText("7") fires this watcher again with length 1,
            // which moves focus to box 3. Empty text never moves focus, and box 5 has no next box.
            codeEditTextArr[i].doAfterTextChanged {
                if (it != null) {
                    Log.d(TAG, "doAfterTextChanged: $i ${it.length} [$it]")
                    if (it.length > 1) {
                        codeEditTextArr[i].setText(it.subSequence(it.length-1, it.length).toString())
                        codeEditTextArr[i].setSelection(1)
                    } else if (it.isEmpty()) {
                        // 删除不自动切换
                    } else if (i < codeEditTextArr.size-1){
                        codeEditTextArr[i+1].requestFocus()
                    }
                    updateConfirm()
                }
            }
            // Both shared listeners depend on the index tags set when codeEditTextArr was built.
            codeEditTextArr[i].onFocusChangeListener = focusChangeListener
            codeEditTextArr[i].setOnKeyListener(onKeyListener)

        }
        // Joins the boxes in index order, so boxes holding 1 to 6 send "123456"; updateConfirm
        // keeps this button disabled until every box has text.
        binding.confirm.setOnClickListener {
            val builder = StringBuilder()
            for (et in codeEditTextArr) {
                builder.append(et.text.toString())
            }
            mViewModel.signup(email, password, builder.toString())
        }
        // Reuses the stored credentials. A successful resend restarts the countdown through
        // showVerifyCodeLayout; otherwise, the countdown that is still running makes the link
        // visible again on its next tick.
        binding.sendAgainTv.setOnClickListener {
            if (email.isNotEmpty() && password.isNotEmpty()) {
                Log.d(TAG, "sendAgainTv: $email")
                mViewModel.sendEmailVerifyCode(email,  password)
            }
            it.visibility = View.INVISIBLE
        }
        // Sets the initial button state; the default false leaves the email error icon untouched.
        checkBtnEnable()
    }

    /**
     * Returns at the first empty box, so confirm is enabled only when all six boxes hold text.
     */
    internal fun updateConfirm() {
        for (et in codeEditTextArr) {
            if (et.text.toString().isEmpty()) {
                binding.confirm.isEnabled = false
                return
            }
        }
        binding.confirm.isEnabled = true
    }

    /**
     * Clearing fires each box's watcher with empty text, which moves no focus; focus and the
     * keyboard then go to box 0.
     */
    internal fun clearVerifyCode() {
        codeEditTextArr.forEach {
            it.setText("")
        }
        binding.code0.requestFocus()
        binding.confirm.setEnabled(false)
        KeyboardUtils.showKeyboard(binding.code0)
    }

    /**
     * Stale countdown messages are removed first so only one countdown chain runs. The finish
     * time, 60 seconds ahead, travels in msg.obj, and the first tick comes after one second.
     */
    internal fun showVerifyCodeLayout() {
        showBasicInfo = false
        binding.clContainer.visibility = View.GONE
        binding.sendAgainTv.visibility = View.INVISIBLE
        binding.clSendVerifyCodeContainer.visibility = View.VISIBLE
        clearVerifyCode()
        mHandler.removeMessages(MSG_COUNT_DOWN)
        val finishTime = System.currentTimeMillis() + 60*1000
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_COUNT_DOWN, finishTime), 1000)
    }

    /**
     * Stops the countdown, since the resend link lives in the hidden code layout.
     */
    private fun showBasicInfoLayout() {
        showBasicInfo = true
        binding.clContainer.visibility = View.VISIBLE
        binding.clSendVerifyCodeContainer.visibility = View.GONE
        binding.invalidCodeTv.visibility = View.GONE
        mHandler.removeMessages(MSG_COUNT_DOWN)
    }

    override fun observeLiveData() {
        lifecycleScope.launch {
            // OK opens code entry, Exception shows the email-used toast, IOException shows the
            // network toast, and any other type is ignored.
            mViewModel.sendEmailVerifyCode.collect {
                when (it.type) {
                    ResultType.OK -> {
                        showVerifyCodeLayout()
                    }
                    ResultType.Exception -> {
                        toast(R.string.signup_error_email_used)
                    }
                    ResultType.IOException -> {
                        toast(R.string.network_error)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.signup.collect {
                Log.d(TAG, "it.errorCode ${it.type} ${it.errorCode} ${Thread.currentThread().id}")
                when (it.type) {
                    ResultType.OK->{
                        // Tracks the registration and logs an app event, then replaces this screen
                        // with LoginFragment and passes it the email and password.
                        if (this@RegisterFragment::email.isInitialized && this@RegisterFragment::password.isInitialized) {
                            BoostTracker.registerSucc()
                            context?.also {  context->
                                AppEventsLogger.newLogger(context).logEvent("solravan_complete_registration ")
                            }
                            val bundle = Bundle()
                            bundle.putString(EXTRA_EMAIL, email)
                            bundle.putString(EXTRA_PASSWORD, password)
                            switchFragment(instantiate(supportContext, LoginFragment::class.java.name, bundle) as LoginFragment)
                        }
                    }
                    ResultType.IOException->toast(R.string.network_error)
                    ResultType.Init->{}
                    // Besides the message that depends on the error code, every Exception result
                    // clears the boxes so the code can be typed again.
                    ResultType.Exception -> {
                        when (it.errorCode) {
                            80820020 -> { // 验证码过期或者不存在
                                binding.invalidCodeTv.visibility = View.VISIBLE
                            }
                            80820056 -> { // 该邮箱已被注册
                                toast(R.string.signup_error_email_used)
                            }
                        }
                        clearVerifyCode()
                    } else -> {
                        binding.invalidCodeTv.visibility = View.VISIBLE
                        clearVerifyCode()
                    }
                }
            }
        }
    }

    /**
     * The submit button needs both an email matching Android's email pattern and a non-empty
     * password; only email edits update the error icon.
     */
    private fun checkBtnEnable(checkEmail: Boolean = false) {
        val emailStr = binding.etEmail.getContent()
        val passwordStr = binding.etPassword.getContent()
        val isEmail = android.util.Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()
        binding.btnSignup.isEnabled = isEmail
                && passwordStr.isNotEmpty()
        if (checkEmail) {
            binding.emailErrorImg.visibility = if (isEmail) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onFragmentBackPressed(): Boolean {
        Log.d(TAG, "onFragmentBackPressed: $showBasicInfo")
        // Inside the code layout reached from the form, Back returns to the form and reports the
        // event as handled; in every other case the result of pop is returned.
        if (!fromLoginPage && !showBasicInfo) {
            showBasicInfoLayout()
            return true
        }
        return pop()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        // Drops every pending countdown message so no tick touches the views after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each tick computes the time left from the finish time stored in the message. For example,
     * 59,500 ms left shows 59 seconds, because integer division drops the remainder. Once the time
     * is at or below zero, the link shows send_again and becomes clickable. A new tick is posted
     * every second in either case, until messages are removed.
     */
    private val mHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_COUNT_DOWN) {
                val finishTime = msg.obj as Long
                val leftMs = finishTime.minus(System.currentTimeMillis())
                if (leftMs <= 0 ) {
                    binding.sendAgainTv.setText(R.string.send_again)
                    binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF3656FF))
                    binding.sendAgainTv.isClickable = true
                } else {
                    val secLeft = leftMs / 1000
                    Log.d(TAG, "leftInS: $secLeft")
                    binding.sendAgainTv.text = resource.getString(R.string.send_again_time, secLeft.toString())
                    binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF999999))
                    binding.sendAgainTv.isClickable = false
                }
                binding.sendAgainTv.visibility = View.VISIBLE
                this.sendMessageDelayed(Message.obtain(this, MSG_COUNT_DOWN, msg.obj), 1000)
            }
        }
    }

    /**
     * Maps the key codes for 1 through 9 to their digits; every other key, including KEYCODE_0,
     * maps to 0.
     */
    private fun keyCode2Int(keyCode: Int): Int {
        return when (keyCode) {
            KeyEvent.KEYCODE_1 -> 1
            KeyEvent.KEYCODE_2 -> 2
            KeyEvent.KEYCODE_3 -> 3
            KeyEvent.KEYCODE_4 -> 4
            KeyEvent.KEYCODE_5 -> 5
            KeyEvent.KEYCODE_6 -> 6
            KeyEvent.KEYCODE_7 -> 7
            KeyEvent.KEYCODE_8 -> 8
            KeyEvent.KEYCODE_9 -> 9
            else -> 0
        }
    }
}
