/*
 * Extension helpers for TextView and EditText that set one left, top or right compound drawable,
 * set HTML text, suppress the text selection and insertion menus, and turn on uniform auto-sizing
 * in pixels. Each helper with a nullable receiver returns without effect on a null view. The
 * drawable setters pass all four sides at once, so setting one side clears the other three.
 */
package com.common.foundation.utils.expand

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import java.lang.reflect.Field

/**
 * Desc:文本类的相关工具类
 */

/**
 * 设置文本控件左侧drawable
 * @param iconId Int?
 */
fun TextView?.setLeftDrawable(iconId: Int?){
    this ?: return
    // A null iconId clears the left drawable along with the other three sides. A non-null id is
    // resolved through the view's own context.
    setCompoundDrawablesWithIntrinsicBounds((if (iconId == null) null else ContextCompat.getDrawable(context, iconId)),
        null,
        null,
        null)
}

/**
 * 设置文本控件顶部drawable
 */
fun TextView?.setTopDrawable(drawable: Drawable?,paddingDrawable: Int = -1){
    // Only a non-null drawable is applied, and a null one leaves the current drawables in place.
    // The padding below is still updated in either case.
    drawable?.let { this?.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null) }
    // -1 is the default and leaves the padding as it is. A value of 0 or more becomes the gap
    // between drawable and text, in pixels.
    if(paddingDrawable > -1) this?.compoundDrawablePadding = paddingDrawable
}

fun TextView?.setTopDrawable(iconId: Int?,paddingDrawable: Int = -1){
    this ?: return
    // Unlike setLeftDrawable, a null id returns here and keeps the current drawables rather than
    // clearing them.
    iconId ?: return
    setTopDrawable(ContextCompat.getDrawable(context, iconId),paddingDrawable)
}

/**
 * 设置文本控件右侧drawable
 * @param iconId Int?
 */


fun TextView?.setRightDrawable(iconId: Int?){
    this ?: return
    // A null id returns here without touching the current drawables.
    iconId ?: return
    setCompoundDrawablesWithIntrinsicBounds(null,
        null,
        (if (iconId == null) null else ContextCompat.getDrawable(context, iconId)),
        null)
}

/**
 * 设置html文本，文本为空时不做处理
 * @param text String?
 */
fun TextView?.setHtmlText(text: String?) {
    this ?: return
    // Null, empty or whitespace-only text leaves the previous text in the view instead of clearing
    // it.
    if (!text.isNullOrBlank()) {
        setText(HtmlCompat.fromHtml(text, 0))
    }
}

/**
 * actionMode：上下文模式
 */
@JvmOverloads
fun EditText.disableCopy(disablePaste: Boolean = true) {
    // The same callback serves both selection and insertion modes. Returning false from
    // onCreateActionMode keeps the floating copy, cut, paste and select-all menu from being shown.
    val callback = object : android.view.ActionMode.Callback {
        override fun onActionItemClicked(mode: android.view.ActionMode?, item: MenuItem?): Boolean {
            return true//返回true表示已处理该菜单项。
        }

        override fun onCreateActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
            return false//是否可以显示动作模式。
        }

        override fun onDestroyActionMode(mode: android.view.ActionMode?) {
        }

        override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: Menu?): Boolean {
            return false//当发起上下文操作模式，或者当前正在显示的模式没有失效时调用。
        }
    }
    customSelectionActionModeCallback = callback
    if (disablePaste) {
        // With disablePaste false, only the selection menu is blocked, so the insertion menu at
        // the cursor can still appear.
        customInsertionActionModeCallback = callback
    }
}

/**
 * 通过反射禁用复制和粘贴功能
 * @param disablePaste Boolean
 */
private fun EditText.disableCopyAndPasteByReflect(disablePaste: Boolean) {
    // Reaches hidden Editor fields through reflection, and any failure during lookup or access is
    // swallowed silently.
    try {
        val editor = TextView::class.java.getDeclaredField("mEditor")
        editor.isAccessible = true
        val mEditor = editor.get(this)
        val mEditorClass = Class.forName("android.widget.Editor")
        val mSelectionControllerEnabled =
            mEditorClass.getDeclaredField("mSelectionControllerEnabled")
        mSelectionControllerEnabled.isAccessible = true
        // The selection flag is set before the insertion lookup, so a failure on the second field
        // still leaves this one already written.
        mSelectionControllerEnabled.set(mEditor, false)
        if (disablePaste) {
            val mInsertionControllerEnabled: Field =
                mEditorClass.getDeclaredField("mInsertionControllerEnabled")
            mInsertionControllerEnabled.isAccessible = true
            mInsertionControllerEnabled.set(mEditor, false)
        }
    } catch (ignored: java.lang.Exception) {
    }
}


/**
 * 自适应文本字号  显示时候字号会发生变化
 * @param minPx Int px端字号最小值
 * @param maxPx Int px端字号最大值
 */
fun TextView.autoZoomTextSize(
    minPx: Int = 20f.sp2px(context).toInt(),
    maxPx: Int = 24f.sp2px(context).toInt()) {
    // A step of 1 px tries every pixel size between minPx and maxPx. The defaults pass 20 and 24
    // through sp2px with the view's context.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,minPx,maxPx,1, TypedValue.COMPLEX_UNIT_PX)
}
