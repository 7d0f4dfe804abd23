package com.esotericsoftware.spine;

/**
 * Stand-in for spine-libgdx's Skeleton (spine-android is not served by the package registry): the
 * placement (position and scale) that the app sets on a loaded avatar.
 */
public class Skeleton {
    private final SkeletonData data;
    private float x, y, scaleX = 1, scaleY = 1;

    public Skeleton(SkeletonData data) {
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
