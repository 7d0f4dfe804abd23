package com.esotericsoftware.spine.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

/**
 * Stand-in for spine-android's SpineView (not served by the package registry; the avatar
 * renderer): draws nothing. Loading a drawable initializes its controller and starts a frame loop
 * that redraws the view.
 */
public class SpineView extends View implements Choreographer.FrameCallback {
    private SpineController controller;

    public SpineView(Context context) {
        this(context, null);
    }

    public SpineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpineController getController() {
        return controller;
    }

    public void setController(SpineController controller) {
        this.controller = controller;
    }

    public void loadFromDrawable(AndroidSkeletonDrawable drawable) {
        if (controller == null) {
            controller = new SpineController(null);
        }
        controller.init(drawable);
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        invalidate();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        Choreographer.getInstance().removeFrameCallback(this);
        super.onDetachedFromWindow();
    }
}
