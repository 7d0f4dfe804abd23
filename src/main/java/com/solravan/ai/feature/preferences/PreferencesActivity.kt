/*
 * Hosts one of two preference pickers, native language or English level, in a single fragment
 * container. initVariables reads the item id and the caller's origin code from the intent, and
 * keeps the origin in the activity-scoped PreferencesViewModel. initViews then shows the fragment
 * that matches the item id. The fragments read that origin code to decide what happens after the
 * user picks an item.
 */
package com.solravan.ai.feature.preferences

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.common.foundation.mvvm.viewModels2
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivitySingleFragmentContainerBinding
import com.solravan.ai.feature.preferences.PreferencesItemId.Companion.ENGLISH_LEVEL
import com.solravan.ai.feature.preferences.PreferencesItemId.Companion.NATIVE_LANGUAGE
import com.solravan.ai.feature.preferences.fragment.EnglishLevelFragment
import com.solravan.ai.feature.preferences.fragment.NativeLanguageFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreferencesActivity : Hilt_PreferencesActivity<ActivitySingleFragmentContainerBinding>() {

    companion object {
        /**
         * Extra key whose value is one of the FROM_* codes below; the fragments branch on it after
         * a selection.
         */
        const val FROM = "from"
        const val KEY_ITEM_ID = "key_item_id"

        const val FROM_HOME = 1
        const val FROM_INIT_SET = 2
        const val FROM_INIT_SET_AFTER_LOGIN = 3
    }

    private val mViewModel by viewModels2<PreferencesViewModel>()
    /**
     * Falls back to the native-language picker when the intent carries no item id.
     */
    private var mItemId = NATIVE_LANGUAGE

    override val fragmentContainerId: Int
        get() = R.id.fragment_container

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mItemId = intent.getIntExtra(KEY_ITEM_ID, NATIVE_LANGUAGE)
        // An absent extra yields FROM_HOME, which replaces the view model's FROM_INIT_SET default.
        mViewModel.mFrom = intent.getIntExtra(FROM, FROM_HOME)
        return true
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // An item id that matches neither constant leaves the container without a fragment.
        when (mItemId) {
            NATIVE_LANGUAGE -> switchFragment(
                Fragment.instantiate(this, NativeLanguageFragment::class.java.name, null) as NativeLanguageFragment
            )

            ENGLISH_LEVEL -> switchFragment(
                Fragment.instantiate(this, EnglishLevelFragment::class.java.name, null) as EnglishLevelFragment
            )
        }
    }
}
