package com.solravan.ai.feature.preparation.examples

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for the dialogue lists: the caller sets targetPosition (the newest line) and
 * the list scrolls until that line's bottom edge is in view.
 */
class VerticalLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_END
}
