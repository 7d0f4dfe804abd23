/*
 * Runs the login screen. An email/password form and a Google sign-in button both end in calls on
 * the activity-scoped LoginViewModel. One collector in observeLiveData turns each emitted login
 * result into navigation or an error message. Google sign-in uses a client built once, starts its
 * intent with request code SIGN_LOGIN and reads it back in onActivityResult, which passes the
 * server auth code and email on. Form state lives in the views: text watchers recompute whether
 * the login area is enabled, the password toggle keeps its state in the icon's tag, and arguments
 * holding email and password make onRefresh fill the form and log in at once.
 */
package com.solravan.ai.feature.login.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.solravan.ai.R
import com.solravan.ai.databinding.FragmentLoginBinding
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    companion object {
        private const val SERVER_CLIENT_ID =
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        /**
         * Request code that onActivityResult matches to recognise the Google sign-in result;
         * results with any other code are ignored there.
         */
        private const val SIGN_LOGIN = 901

        const val TAG = "LoginFragment"
    }

    /**
     * Stays null until the first Google sign-in tap, then is built once by signInClient and
     * reused.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Asks for the email, a server auth code for SERVER_CLIENT_ID and one extra scope; the null
     * check keeps repeated taps from rebuilding the client. Needs an attached activity because of
     * requireActivity.
     */
    private fun signInClient() {
        if (mGoogleSignInClient == null) {
            val mGso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(SERVER_CLIENT_ID)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build()
            mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), mGso)
        }
    }

    /**
     * Builds the client here if needed, so the non-null assertion below holds even when
     * signInClient was not called first.
     */
    private fun getGoogleIntent(): Intent {
        if (mGoogleSignInClient == null) {
            signInClient()
        }
        return mGoogleSignInClient!!.signInIntent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("LoginFragment", "onActivityResult: $requestCode $resultCode $data")
        when (requestCode) {
            SIGN_LOGIN -> {
                // getResult throws ApiException when sign-in failed or was cancelled; runCatching
                // catches that and any other error, so a failed sign-in only prints a stack trace
                // and leaves the screen unchanged.
                val completedTask: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)

                runCatching {
                    val account = completedTask.getResult(ApiException::class.java)
                    val authCode = account.serverAuthCode
                    Log.i("LoginFragment", "Id Token received: ${account.email}")
                    // The view model is called only when a server auth code came back; without one
                    // nothing further happens.
                    if (account != null && account.serverAuthCode != null) {
                        authCode?.let {
                            mViewModel.googleAuthLogin(it, account.email)
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        binding.googleSignInBtn.setOnClickListener {
            // A fast second tap returns before vibrating, so a double tap launches a single
            // sign-in intent.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            context?.startVibrator(ONE_SHOT_TIME)
            signInClient()
            startActivityForResult(getGoogleIntent(), SIGN_LOGIN)
        }

        binding.loginLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            context?.startVibrator(ONE_SHOT_TIME)
            val email = binding.etEmail.getContent()
            val password = binding.etPassword.getContent()
            // Rechecks the same rule as checkBtnEnable; an invalid form does nothing, and only a
            // valid one swaps the button for the spinner until observeLiveData swaps them back.
            if (Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches() && password.isNotEmpty()
            ) {
                binding.btnLogin.visibility = View.GONE
                binding.actionLoading.visibility = View.VISIBLE
                // If the host is not a LoginActivity, activity is null, each comparison below is
                // false and a plain login runs.
                val activity = activity as? LoginActivity
                // These entry points bind the account to the existing user instead of a plain login
                if (activity?.mFrom == 2 || activity?.mFrom == 3
                    || activity?.mFrom == 5
                ) {
                    mViewModel.bindUser(
                        email,
                        password,
                        2
                    )
                } else {
                    mViewModel.login(email, password)
                }
            }
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only email edits pass true, so the error icon follows the email while typing but
                // is not touched when the password changes.
                checkBtnEnable(true)
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtnEnable()
            }
        })


        binding.ivBack.setOnClickListener {
            // When pop() returns false the host is finished instead.
            if (!pop()) {
                finish()
            }
        }
        binding.tvForgotPassword.setOnClickListener {
            switchFragment(
                Fragment.instantiate(
                    supportContext,
                    ForgotPasswordFragment::class.java.name,
                    null
                ) as ForgotPasswordFragment
            )
        }
        binding.tvSignup.setOnClickListener {
            switchFragment(
                Fragment.instantiate(
                    supportContext,
                    RegisterFragment::class.java.name,
                    null
                ) as RegisterFragment
            )
        }
        // The tag holds whether the password is currently shown in plain text
        binding.passwordHideImg.tag = false
        // Starts masked so the view matches the tag value false; the click handler below changes
        // the transformation, icon and tag together and casts the tag to Boolean.
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordHideImg.setImageResource(R.drawable.password_hide)
        binding.passwordHideImg.setOnClickListener {
            if (it.tag as Boolean) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordHideImg.setImageResource(R.drawable.password_hide)
                it.tag = false
            } else {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.passwordHideImg.setImageResource(R.drawable.password_show)
                it.tag = true
            }
        }

        // Sets the starting enabled state for the current field contents without showing the email
        // error icon.
        checkBtnEnable()
        binding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            binding.llEmail.setBackgroundResource(if (hasFocus) R.drawable.input_bg_focused else R.drawable.input_bg_normal)
        }
        binding.etPassword.setOnFocusChangeListener { v, hasFocus ->
            binding.llPassword.setBackgroundResource(if (hasFocus) R.drawable.input_bg_focused else R.drawable.input_bg_normal)
        }
    }

    private fun checkBtnEnable(emailChanged: Boolean = false) {
        val email = binding.etEmail.getContent()
        val password = binding.etPassword.getContent()
        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        binding.loginLayout.isEnabled =
            isValidEmail && password.isNotEmpty()
        if (emailChanged) {
            binding.emailErrorImg.visibility = if (isValidEmail) View.INVISIBLE else View.VISIBLE
        }

    }

    private val mViewModel: LoginViewModel by activityViewModels2()
    private var email: String? = null
    private var password: String? = null

    /**
     * Acts only when both keys are present; the fields are filled so the credentials are visible,
     * then login is called directly, without the email pattern check the button applies. Arguments
     * are read on each call, so each onRefresh with the same arguments logs in again.
     */
    private fun tryApplyAutoLogin() {
        if (arguments != null && arguments!!.containsKey("email") && arguments!!.containsKey("password")) {
            val email = arguments!!.getString("email")
            val password = arguments!!.getString("password")
            try {
                binding.etEmail.setText(email)
                binding.etPassword.setText(password)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (email != null && password != null) {
                mViewModel.login(email, password)
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        tryApplyAutoLogin()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Collection is started once per observeLiveData call in lifecycleScope; every emitted
        // result first restores the button and hides the spinner, whatever the outcome.
        lifecycleScope.launch {
            mViewModel.loginRes.collect { loginRes ->
                binding.btnLogin.visibility = View.VISIBLE
                binding.actionLoading.visibility = View.GONE
                if (loginRes.isSuccess()) {
                    // A success with no loginRes data is ignored; otherwise the user and the
                    // activity's mFrom go to onLoginSucc.
                    loginRes.data?.loginRes?.let { data ->
                        (activity as? LoginActivity)?.apply {
                            onLoginSucc(
                                data.user,
                                mFrom
                            )
                        }
                    }
                } else {
                    when (loginRes.errCode) {
                        // Wrong password
                        80820001 -> {
                            toast(R.string.password_err)
                        }

                        // Account not registered yet: continue to sign-up with the entered credentials
                        80820021 -> {
                            // The returned credentials go to RegisterFragment as arguments under
                            // the same "email" and "password" keys that tryApplyAutoLogin reads.
                            loginRes.data?.let { res ->
                                val bundle = Bundle().apply {
                                    putString("email", res.email)
                                    putString("password", res.password)
                                }
                                switchFragment(
                                    Fragment.instantiate(
                                        supportContext,
                                        RegisterFragment::class.java.name,
                                        bundle
                                    ) as RegisterFragment
                                )
                            }
                        }

                        else -> {
                            // Any other code is shown through the generic message; for example
                            // errCode 500 fills its placeholder with "500".
                            resources.getString(
                                R.string.generic_error,
                                loginRes.errCode.toString()
                            ).toast()
                        }
                    }
                }
            }
        }

    }
}
