/*
 * Handles the answer to a check-in request, given as a pair: the first part is the number of chat
 * times to add, and the second is a result carrying a status code. Status 1 plays the dialog's
 * success animation and credits chats. Status 2 reports a check-in already done, and any other
 * status only closes the dialog. In every OK branch the fragment's check-in dialog reference ends
 * up null, but for status 1 that happens only once the animation callback runs.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.dialog.ResultDialog

import kotlinx.coroutines.flow.FlowCollector

class CheckInCollector(private val fragment: LearnFragment) : FlowCollector<Pair<Int, Result2<Int>>> {
    override suspend fun emit(value: Pair<Int, Result2<Int>>) {
        when (value.second.type) {
            ResultType.OK -> {
                value.second.t?.let { status ->
                    when (status) {
                        1 -> {
                            if (fragment.mCheckInDialog != null) {
                                // The message and the clearing of mCheckInDialog wait for the
                                // animation to end, and the dialog is not dismissed here.
                                fragment.mCheckInDialog?.startCheckInSuccessAnimation {
                                    // If the fragment has no activity when the animation ends, no
                                    // message is shown, but the reference is still cleared.
                                    fragment.activity?.let { context ->
                                        ResultDialog(
                                            context,
                                            R.drawable.correct_green,
                                            fragment.resources.getString(R.string.checked_in_today)
                                        ).show()
                                    }
                                    fragment.mCheckInDialog = null
                                }
                            }
                            // Chats are credited even when no dialog was open. For example, with
                            // the pair (3, OK(1)) the cached count grows by 3 and the new total is
                            // posted.
                            CacheManager.plusChatLeftTimes(value.first)
                            fragment.mViewModel.batteryChangeLiveData.postValue(CacheManager.getChatLeftTime())
                        }

                        // Status 2 shows the same checked-in message but adds no chats and closes
                        // the dialog at once.
                        2 -> {
                            fragment.activity?.let {
                                ResultDialog(
                                    it,
                                    R.drawable.correct_green,
                                    fragment.resources.getString(R.string.checked_in_today)
                                ).show()
                            }
                            fragment.mCheckInDialog?.dismiss()
                            fragment.mCheckInDialog = null
                        }

                        else -> {
                            fragment.mCheckInDialog?.dismiss()
                            fragment.mCheckInDialog = null
                        }
                    }
                }
            }

            else -> {
            }
        }
    }
}
