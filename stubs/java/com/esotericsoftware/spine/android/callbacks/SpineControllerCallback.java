package com.esotericsoftware.spine.android.callbacks;

import com.esotericsoftware.spine.android.SpineController;

/**
 * Stand-in for spine-android's SpineControllerCallback (not served by the package registry).
 */
public interface SpineControllerCallback {
    void execute(SpineController controller);
}
