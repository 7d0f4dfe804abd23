package com.solravan.ai.feature.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A supplied intent is started unchanged, ignoring clazz; otherwise one targeting clazz is built.
 */
fun <T> launch(context: Context, clazz: Class<T>, intent: Intent? = null) {
    val launchIntent = intent ?: Intent().apply { setClass(context, clazz) }
    // Non-Activity contexts, such as the application, can only start activities into a new task.
    if (context !is Activity) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(launchIntent)
}

fun <T> launchForActivity(
    context: FragmentActivity,
    requestCode: Int,
    clazz: Class<T>,
    intent: Intent? = null
) {
    val launchIntent = intent ?: Intent().apply { setClass(context, clazz) }
    if (context !is Activity) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivityForResult(launchIntent, requestCode)
}


fun Fragment.launchForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
}
