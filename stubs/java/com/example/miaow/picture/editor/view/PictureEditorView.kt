package com.example.miaow.picture.editor.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for another project's picture editor view (com.example.miaow, not published anywhere).
 * Only the layout picture_editor_dialog names it and nothing calls its members, so it is the image
 * view it is drawn as.
 */
class PictureEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
