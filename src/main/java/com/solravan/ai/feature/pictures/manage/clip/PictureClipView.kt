package com.solravan.ai.feature.pictures.manage.clip

import android.content.Context
import android.util.AttributeSet
import com.solravan.ai.feature.pictures.manage.clip.view.CropImageView

/** The clip dialog's picture with its crop frame. */
class PictureClipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CropImageView(context, attrs, defStyleAttr)
