/*
 * Shows and edits the signed-in user's account: it fills the screen from CacheManager and lets the
 * user rename themselves, copy their id or email, open the gender and age pickers, and delete the
 * account. initViews wires the views and reads the cached data. loadData then starts two
 * collectors on LoginViewModel flows, which react to the rename and delete requests that the
 * listeners send. A nickname edit goes from the text field through updateUserInfo to the view
 * model, and a successful result writes back to originNickname and to the cached user. onResume
 * re-reads gender and age, so choices made in Intro2Activity show when the user comes back.
 */
package com.solravan.ai.feature.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AgeItem
import com.solravan.ai.data.bean.GenderItem
import com.solravan.ai.databinding.ActivityAccountsBinding
import com.solravan.ai.feature.chat.dialog.DeleteAccountDialog
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountsActivity : Hilt_AccountsActivity<ActivityAccountsBinding>() {
    companion object {
        const val TAG = "AccountsActivity"

        /**
         * Needs no extras, because the screen reads everything it shows from CacheManager.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountsActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by viewModels2()
    /**
     * The last saved nickname. The text watcher and the Done action compare the field against it
     * to decide whether there is anything to save.
     */
    private var originNickname: String = ""
    /**
     * Holds the name that is in flight, so the success handler can adopt it as the new
     * originNickname once the server confirms it.
     */
    private var mRequestNickname: String = ""

    /**
     * A getter rather than a stored field, so each bottom-panel tap builds a new dialog.
     * Confirming it calls disableUser, and the outcome arrives in the disableUser collector in
     * loadData.
     */
    private val deleteAccountDialog: DeleteAccountDialog
        get() = DeleteAccountDialog(this) {
            viewModel.disableUser()
        }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.backImg.setOnClickListener { finish() }

        // Normal logins show the stored email (tapping it copies it). Other logins show the
        // connect rows instead, and the email stays hidden.
        val isNormalLogin = CacheManager.isNormalLogin()
        if(isNormalLogin) {
            binding.connectTitle.visibility = View.GONE
            binding.connectContent.visibility = View.GONE
            binding.emailTitle.visibility = View.VISIBLE
            binding.emailContent.visibility = View.VISIBLE
            binding.emailContent.text = CacheManager.getUser()?.email
        } else {
            binding.connectTitle.visibility = View.VISIBLE
            binding.connectContent.visibility = View.VISIBLE
            binding.emailTitle.visibility = View.GONE
            binding.emailContent.visibility = View.GONE
        }

        binding.userIdContent.text = "$uid"
        setHeader(CacheManager.getUser()?.headerText, CacheManager.getUser()?.headerBgColor)

        // With no cached nickname, originNickname stays empty and the field starts blank.
        CacheManager.getNickName()?.let {
            originNickname = it
            binding.editNickname.setText(it)
        }

        binding.bottomPanel.setOnClickListener {
            deleteAccountDialog.show()
        }

        binding.editNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // There are three states. A non-empty name equal to originNickname shows the edit icon
            // and hides Save. Any other non-empty name removes the icon and shows Save at full
            // opacity. Empty text shows Save dimmed to 0.5, and the Save click handler ignores it.
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                if(content.isNotEmpty()) {
                    if(content == originNickname) {
                        binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit, 0)
                        binding.saveTv.visibility = View.GONE
                    } else {
                        binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.saveTv.visibility = View.VISIBLE
                        binding.saveTv.alpha = 1.0f
                    }
                } else {
                    binding.saveTv.visibility = View.VISIBLE
                    binding.saveTv.alpha = 0.5f
                }
            }
        })

        binding.saveTv.setOnClickListener {
            // Drops taps that FastDoubleClickUtils treats as a rapid repeat, so one press cannot
            // send two update requests.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val content = binding.editNickname.getContent()
            if(content.isNotEmpty()) {
                updateUserInfo(content)
            }
        }

        binding.editNickname.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val content = v.text.toString()
                // Returning false when the name is unchanged leaves the Done key to its default
                // handling. Returning true after sending the update consumes the action.
                if(originNickname == content) {
                    return@setOnEditorActionListener false
                } else {
                    updateUserInfo(content)
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        binding.userIdContent.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            this.copyClipboard("$uid")
        }

        // Tapping the background or the content area clears focus and hides the keyboard, which
        // ends editing without saving.
        binding.rootView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.editNickname.clearFocus()
            this.hideSoftInput()
        }

        binding.contentCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.editNickname.clearFocus()
            this.hideSoftInput()
        }

        binding.genderCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Intro2Activity.start(this, IntroProcess.CHOOSE_GENDER)
        }

        binding.ageCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Intro2Activity.start(this, IntroProcess.CHOOSE_AGE)
        }

        // These rows start from CacheManager's gender and age getters. onResume then overwrites
        // them from the cached user's fields.
        binding.genderContent.text = GenderItem.getGenderString(this, CacheManager.getGender())
        binding.ageContent.text = AgeItem.getAgeString(this, CacheManager.getAge())

        binding.emailContent.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            CacheManager.getUser()?.email?.let {
                this.copyClipboard(it)
            }
        }
    }

    private fun setHeader(headerText: String?, headerBgColor: String?) {
        binding.headerTv.text = headerText ?: ""
        headerBgColor?.let {
            if(it.isNotEmpty()) {
                // Both gradient stops use the same parsed color, so the header gets a solid fill
                // with a 50dp corner value. A null or empty color leaves the current background in
                // place.
                binding.headerTv.background = BgDrawable(dip2px(50f).toFloat(), intArrayOf(Color.parseColor(it), Color.parseColor(it)),
                    floatArrayOf(0f, 1f))
            }
        }
    }

    private fun updateUserInfo(nickname: String) {
        // The loading indicator stays up until the updateUserInfo collector sees OK or Exception.
        showLoading()
        mRequestNickname = nickname
        viewModel.updateUserInfo(nickname = nickname)
    }

    override fun loadData() {
        super.loadData()

        lifecycleScope.launch {
            // On OK, the screen closes and LoginManager starts a fresh login, because the account
            // is gone. An IOException only shows a network toast.
            viewModel.disableUser.collect {
                when(it.type) {
                    ResultType.OK -> {
                        finish()
                        LoginManager.instance.reLogin()
                    }
                    ResultType.IOException -> {
                        toast(R.string.network_error)
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                // The flow emits pairs, and only the second element's type and payload are used
                // here.
                when(it.second.type) {
                    ResultType.OK -> {
                        hideLoading()
                        // Taking mRequestNickname as the new baseline makes the text watcher treat
                        // the saved name as unchanged. That is why the icon returns and Save
                        // hides.
                        originNickname = mRequestNickname
                        binding.editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit, 0)
                        binding.saveTv.visibility = View.GONE
                        binding.editNickname.clearFocus()

                        it.second.t?.let { user ->
                            val cachedUser = CacheManager.getUser()
                            cachedUser?.microsoftKey = user.microsoftKey
                            cachedUser?.nickname = user.nickname
                            cachedUser?.headerImg = user.headerImg
                            cachedUser?.headerText = user.headerText
                            cachedUser?.headerBgColor = user.headerBgColor
                            cachedUser?.sex = user.sex
                            cachedUser?.age = user.age
                            cachedUser?.v41GuidePopup = user.v41GuidePopup
                            cachedUser?.convMode = user.convMode
                            cachedUser?.level = user.level
                            CacheManager.setUser(cachedUser, false)

                            // Redraws the header, because the server may return new header text or
                            // a new color along with the rename.
                            setHeader(user.headerText, user.headerBgColor)
                        }
                    }
                    ResultType.Exception -> {
                        hideLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This runs again when the user comes back from the Intro2Activity pickers started by the
     * gender and age rows, so new choices appear without reloading.
     */
    override fun onResume() {
        super.onResume()

        // 3 and 100 are the fallback values when no gender / age is stored
        binding.genderContent.text = GenderItem.getGenderString(this, CacheManager.getUser()?.sex ?: GenderItem.GENDER_NOT_SAY)
        binding.ageContent.text = AgeItem.getAgeString(this, CacheManager.getUser()?.age ?: AgeItem.AGE_NOT_SAY)
    }
}
