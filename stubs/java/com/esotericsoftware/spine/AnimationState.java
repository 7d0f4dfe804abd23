package com.esotericsoftware.spine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for spine-libgdx's AnimationState (spine-android is not served by the package
 * registry): keeps which animation each track plays; an empty animation clears the track.
 */
public class AnimationState {
    private final AnimationStateData data;
    private final Map<Integer, String> tracks = new HashMap<>();

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public AnimationStateData getData() {
        return data;
    }

    public synchronized void setAnimation(int trackIndex, String animationName, boolean loop) {
        if (animationName == null) {
            throw new IllegalArgumentException("animationName cannot be null.");
        }
        tracks.put(trackIndex, animationName);
    }

    public synchronized void setEmptyAnimation(int trackIndex, float mixDuration) {
        tracks.remove(trackIndex);
    }

    public synchronized void addEmptyAnimation(int trackIndex, float mixDuration, float delay) {
        tracks.remove(trackIndex);
    }
}
