package com.common.foundation.utils.text

import android.text.Editable
import android.text.TextWatcher

class InputUtils {
    /** A TextWatcher whose callbacks do nothing, so subclasses override only what they need. */
    open class TextWatcherAdapter : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }
}
