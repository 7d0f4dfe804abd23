/*
 * Wraps coroutine launches for BaseViewModel so that a failure is turned into a BaseResponse,
 * shown as a toast, reported through generalRepository when one is set, and handed to the caller's
 * onError. launch and launchInViewModelScope run the same steps, on lifecycleScope and
 * viewModelScope respectively. dbLaunch leaves failures to a CoroutineExceptionHandler instead of
 * a catch. In the first two, the order is onStart, then block, then onError on failure, with
 * onComplete last from finally. The Any overloads fix T so callers need not name a response type.
 */
package com.common.foundation.mvvm

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.common.foundation.net.ApiExceptionHandler
import com.common.foundation.net.BaseResponse
import com.solravan.ai.feature.login.LoginManager

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @className BaseViewModelKt
 */
fun <T>BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onStart: () -> Unit = {},
    onError: suspend CoroutineScope.(BaseResponse<T>) -> Unit = {},
    onComplete: (() -> Unit) = {}
) = lifecycleScope.launch {
    // onStart runs inside the try, so its exceptions also get the toast, report and onError path.
    // Cancellation of the block is rethrown; any other Throwable is caught below.
    try {
        onStart()
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The throwable is mapped once, and the resulting response drives the re-login check, the
        // toast text and what onError receives.
        val exception = ApiExceptionHandler.exceptionTransformResponse<T>(e)
        Log.d("BaseViewModel","model: ${exception.isInvalidToken} ${exception.errCode}")
        if(exception.isInvalidToken) {
            // An invalid token starts reLogin before the toast and onError run, so the login flow
            // begins even if onError throws.
            LoginManager.instance.reLogin(2)
        }
        ApiExceptionHandler.showToast(exception, exception.message)
        // Unknown-host failures are still shown as a toast but are not posted as a client
        // exception.
        if (e !is UnknownHostException) {
            generalRepository?.let {
                // The report runs in its own coroutine, so this catch does not wait for it, and a
                // failing report is only printed rather than re-entering this path.
                lifecycleScope.launch {
                    try {
                        it.postClientException(content = "launch: ${e}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
        onError(exception)
    } finally {
        // Because this is a finally block, onComplete runs on success, on failure after onError,
        // and on cancellation.
        onComplete()
    }
}.apply {
    // Only a cancellation cause is logged here; a normal finish passes null, and other failures
    // were already handled in the catch.
    invokeOnCompletion {
        it?.let {
            if (it is CancellationException) {
                Log.d("BaseViewModel", "e: $it")
            }
        }
    }
}

/**
 * block runs without a catch, so failures get no toast or re-login, and an exception escaping
 * block reaches handler only after finally has run onComplete.
 */
fun BaseViewModel.dbLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit) = {},
    onComplete: (() -> Unit) = {}
) {
    // Every throwable is posted, with no UnknownHostException exemption, and onError gets the raw
    // throwable rather than a BaseResponse.
    val handler = CoroutineExceptionHandler { _, throwable ->
        generalRepository?.let {
            lifecycleScope.launch {
                try {
                    it.postClientException(content = "dbLaunch: ${throwable}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        onError(throwable)
    }
    lifecycleScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}

/**
 * Same steps as launch but on viewModelScope, and the catch takes Exception rather than Throwable,
 * so an Error skips the toast and onError while onComplete still runs.
 */
fun <T>BaseViewModel.launchInViewModelScope(
    block: suspend CoroutineScope.() -> Unit,
    onStart: () -> Unit = {},
    onError: suspend CoroutineScope.(BaseResponse<T>) -> Unit = {},
    onComplete: (() -> Unit) = {}
) = viewModelScope.launch {
    try {
        onStart()
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val exception = ApiExceptionHandler.exceptionTransformResponse<T>(e)
        Log.d("BaseViewModel","model: ${exception.isInvalidToken} ${exception.errCode}")
        if(exception.isInvalidToken) {
            LoginManager.instance.reLogin(2)
        }
        ApiExceptionHandler.showToast(exception, exception.message)
        if (e !is UnknownHostException) {
            generalRepository?.let {
                // The report is still launched in lifecycleScope, not viewModelScope.
                lifecycleScope.launch {
                    try {
                        it.postClientException(content = "launch: ${e}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
        onError(exception)
    } finally {
        onComplete()
    }
}.apply {
    invokeOnCompletion {
        it?.let {
            if (it is CancellationException) {
                Log.d("BaseViewModel", "e: $it")
            }
        }
    }
}

/**
 * launch for the callers that name no response type: their onError gets a BaseResponse<Any>.
 */
@JvmName("launchAny")
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onStart: () -> Unit = {},
    onError: suspend CoroutineScope.(BaseResponse<Any>) -> Unit = {},
    onComplete: (() -> Unit) = {}
) = launch<Any>(block, onStart, onError, onComplete)

/**
 * Counterpart of launchAny for launchInViewModelScope, fixing T to Any.
 */
@JvmName("launchInViewModelScopeAny")
fun BaseViewModel.launchInViewModelScope(
    block: suspend CoroutineScope.() -> Unit,
    onStart: () -> Unit = {},
    onError: suspend CoroutineScope.(BaseResponse<Any>) -> Unit = {},
    onComplete: (() -> Unit) = {}
) = launchInViewModelScope<Any>(block, onStart, onError, onComplete)
