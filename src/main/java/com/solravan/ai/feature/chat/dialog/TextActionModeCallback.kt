/*
 * Sets up the text-selection action mode by inflating menu_ai_chat when the mode is created. Each
 * prepare clears the menu again, and the platform prepares right after creating, so the menu ends
 * up empty.
 */
package com.solravan.ai.feature.chat.dialog

import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.solravan.ai.R

class TextActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false here stops the action mode from starting.
        if (mode == null || menu == null) return false

        menu.clear()

        mode.menuInflater.inflate(R.menu.menu_ai_chat, menu)



        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (menu == null) return true

        Log.d("ChatMessageAdapter", "onPrepareActionMode: ${menu.size()}")

        menu.clear()

        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Returning false leaves every item click unhandled by this callback.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
