/*
 * Listens for broadcast actions that affect the learn screen. A subscription change refreshes the
 * next-learn item, while a change of learning language, native language, tutor or level reloads
 * the fragment's data. Other actions, and a null context or intent, are ignored.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

private class LearnFragmentChangeReceiver(private val fragment: LearnFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            when (intent.action) {
                "subscribe_change" -> {
                    fragment.updateNextType()
                }
                "learn_language_change",
                "native_language2_change",
                "tutor_change",
                "learn_level_change" -> {
                    Log.d("LearnFragment", "changeReceiver: " + fragment.mViewModel.selectedRoles)
                    fragment.reloadData()
                }
            }
        }
    }
}
