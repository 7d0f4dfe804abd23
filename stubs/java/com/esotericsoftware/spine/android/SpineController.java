package com.esotericsoftware.spine.android;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback;

/**
 * Stand-in for spine-android's SpineController (not served by the package registry): joins a
 * SpineView to the loaded avatar and calls onInitialized once a drawable is loaded into it.
 */
public class SpineController {
    private final SpineControllerCallback onInitialized;
    private AndroidSkeletonDrawable drawable;

    public SpineController(SpineControllerCallback onInitialized) {
        this.onInitialized = onInitialized;
    }

    protected void init(AndroidSkeletonDrawable drawable) {
        this.drawable = drawable;
        if (onInitialized != null) {
            onInitialized.execute(this);
        }
    }

    public boolean isInitialized() {
        return drawable != null;
    }

    public AndroidSkeletonDrawable getDrawable() {
        if (drawable == null) {
            throw new RuntimeException("Controller is not initialized yet.");
        }
        return drawable;
    }

    public Skeleton getSkeleton() {
        return getDrawable().getSkeleton();
    }

    public AnimationState getAnimationState() {
        return getDrawable().getAnimationState();
    }
}
