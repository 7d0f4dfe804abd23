/*
 * Handles text selection in a robot chat bubble: it replaces the menu with copy, translate and
 * save, then applies the chosen action to the selected part of vh.msgTextView. When mContext is a
 * ChatBaseActivity, onTextShaderShow is called on prepare, and onTextShaderHide is called after an
 * item is handled and again on destroy.
 */
package com.solravan.ai.feature.chat.adapter

import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import com.common.foundation.utils.expand.copyClipboard
import com.solravan.ai.R
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.feature.chat.ChatBaseActivity

class ChatRobotActionCallback(private val adapter: ChatMessageAdapter, private val vh: ChatMessageAdapter.ChatRobotVH) : ActionMode.Callback {


    /**
     * 3上下文菜单对象被创建时回调
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) {
            return false
        }
        // The inflated items are replaced anyway, because onPrepareActionMode clears the menu
        // again.
        menu.clear()
        Log.d("ChatMessageAdapter", "onCreateActionMode: ${menu.size()}")
        //创建上下文菜单
        mode.menuInflater.inflate(R.menu.menu_ai_chat, menu)
        return true
    }

    /**
     * Returns true only when a menu exists, but the shader is shown either way.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        var prepared = false
        if (menu != null) {
            Log.d("ChatMessageAdapter", "onPrepareActionMode: ${menu.size()}")
            // Clearing before adding keeps exactly three items, however often prepare runs.
            menu.clear()
            menu.add(Menu.NONE, R.id.copy, Menu.NONE, R.string.copy)
            menu.add(Menu.NONE, R.id.translate, Menu.NONE, R.string.translate)
            menu.add(Menu.NONE, R.id.save, Menu.NONE, R.string.save)
            Log.d("ChatMessageAdapter", "onPrepareActionMode2: ${menu.size()}")
            prepared = true
        }
        (adapter.mContext as? ChatBaseActivity)?.onTextShaderShow(vh.msgTextView)
        return prepared
    }

    /**
     * 点击上下文菜单的单项时回调
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item == null) {
            Log.d("ChatMessageAdapter", "onActionItemClicked here")
            return false
        }
        val vh = this.vh
        val adapter = this.adapter
        Log.d("ChatMessageAdapter", "onActionItemClicked")
        val stringRes = when (item.itemId) {
            R.id.copy, R.id.translate, R.id.save -> {
                // A backward drag can leave selectionStart after selectionEnd. For example, start
                // 8 and end 3 become subSequence(3, 8).
                val selectedText = vh.msgTextView.text.subSequence(
                    minOf(vh.msgTextView.selectionStart, vh.msgTextView.selectionEnd),
                    maxOf(vh.msgTextView.selectionStart, vh.msgTextView.selectionEnd)
                ).toString()
                when (item.itemId) {
                    R.id.copy -> {
                        vh.context.copyClipboard(selectedText)
                    }

                    R.id.translate -> {
                        // Translate wraps the text in Lines for onLookupText, while save passes
                        // the raw text to onLike.
                        adapter.chatListener?.onLookupText(Lines(selectedText))
                    }

                    R.id.save -> {
                        adapter.chatListener?.onLike(selectedText)
                    }
                }
                //销毁上下文菜单
                mode?.finish()
                (adapter.mContext as? ChatBaseActivity)?.onTextShaderHide()
                // All three items finish the mode and hide the shader. Unknown IDs return false
                // and leave the mode open.
                true
            }

            else -> {
                Log.d("ChatMessageAdapter", "onActionItemClicked here")
                false
            }
        }
        return stringRes
    }

    /**
     * 上下文菜单对象销毁时调用
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        // Destroy also hides the shader, which covers a dismissal that happens without any item
        // click.
        Log.d("ChatMessageAdapter", "onDestroyActionMode: $mode")
        (adapter.mContext as? ChatBaseActivity)?.onTextShaderHide()
    }
}
