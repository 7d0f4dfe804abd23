package com.esotericsoftware.spine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for spine-libgdx's AnimationStateData (spine-android is not served by the package
 * registry): the cross-fade times between animations, by name.
 */
public class AnimationStateData {
    private final SkeletonData skeletonData;
    private final Map<String, Float> mixes = new HashMap<>();
    private float defaultMix;

    public AnimationStateData(SkeletonData skeletonData) {
        this.skeletonData = skeletonData;
    }

    public void setMix(String fromName, String toName, float duration) {
        if (fromName == null || toName == null) {
            throw new IllegalArgumentException("animation name cannot be null.");
        }
        mixes.put(fromName + "\u0000" + toName, duration);
    }

    public void setDefaultMix(float defaultMix) {
        this.defaultMix = defaultMix;
    }
}
