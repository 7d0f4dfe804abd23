/*
 * Builds a RecyclerView item decoration from dp values, converting each one to pixels and passing
 * eight side values to SimpleItemDecoration.
 */
package com.solravan.ai.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.UIHelper

class DecorationFactory2 {

    companion object {
        /**
         * Zero means unset. horizontal and vertical override left/right and top/bottom, and
         * horizontalSpace and verticalSpace override the four space sides, so a per-side value is
         * used only while its shorthand is 0. For example, vertical = 8 with top = 4 gives mTop =
         * dp2px(8) and drops top, and an explicit 0 cannot override a non-zero shorthand. Unset
         * sides stay at 0 pixels without a conversion call.
         */
        fun obtain(
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0,
            leftSpace: Int = 0,
            topSpace: Int = 0,
            rightSpace: Int = 0,
            bottomSpace: Int = 0,
            horizontal: Int = 0,
            vertical: Int = 0,
            horizontalSpace: Int = 0,
            verticalSpace: Int = 0
        ): RecyclerView.ItemDecoration {
            var mLeft = 0
            var mTop = 0
            var mRight = 0
            var mBottom = 0
            var mLeftSpace = 0
            var mTopSpace = 0
            var mRightSpace = 0
            var mBottomSpace = 0

            if (vertical != 0) mTop = UIHelper.dp2px(vertical) else if (top != 0) mTop =
                UIHelper.dp2px(top)
            if (vertical != 0) mBottom = UIHelper.dp2px(vertical) else if (bottom != 0) mBottom =
                UIHelper.dp2px(bottom)
            if (horizontal != 0) mLeft = UIHelper.dp2px(horizontal) else if (left != 0) mLeft =
                UIHelper.dp2px(left)
            if (horizontal != 0) mRight = UIHelper.dp2px(horizontal) else if (right != 0) mRight =
                UIHelper.dp2px(right)
            if (verticalSpace != 0) mTopSpace = UIHelper.dp2px(verticalSpace) else if (topSpace != 0) mTopSpace =
                UIHelper.dp2px(topSpace)
            if (verticalSpace != 0) mBottomSpace = UIHelper.dp2px(verticalSpace) else if (bottomSpace != 0) mBottomSpace =
                UIHelper.dp2px(bottomSpace)
            if (horizontalSpace != 0) mLeftSpace = UIHelper.dp2px(horizontalSpace) else if (leftSpace != 0) mLeftSpace =
                UIHelper.dp2px(leftSpace)
            if (horizontalSpace != 0) mRightSpace = UIHelper.dp2px(horizontalSpace) else if (rightSpace != 0) mRightSpace =
                UIHelper.dp2px(rightSpace)

            // The arguments go outer left, top, right and bottom first, followed by the four space
            // values in the same order.
            return SimpleItemDecoration(
                mLeft,
                mTop,
                mRight,
                mBottom,
                mLeftSpace,
                mTopSpace,
                mRightSpace,
                mBottomSpace
            )
        }
    }
}
