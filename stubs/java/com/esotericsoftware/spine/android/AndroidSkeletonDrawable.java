package com.esotericsoftware.spine.android;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for spine-android's AndroidSkeletonDrawable (not served by the package registry): an
 * avatar loaded from an atlas file and a skeleton file, with its skeleton and animation state.
 * The files must exist; their contents are not read.
 */
public class AndroidSkeletonDrawable {
    private final AndroidTextureAtlas atlas;
    private final SkeletonData skeletonData;
    private final Skeleton skeleton;
    private final AnimationStateData animationStateData;
    private final AnimationState animationState;

    public AndroidSkeletonDrawable(AndroidTextureAtlas atlas, SkeletonData skeletonData) {
        this.atlas = atlas;
        this.skeletonData = skeletonData;
        this.skeleton = new Skeleton(skeletonData);
        this.animationStateData = new AnimationStateData(skeletonData);
        this.animationState = new AnimationState(animationStateData);
    }

    public static AndroidSkeletonDrawable fromFile(File atlasFile, File skeletonFile) throws FileNotFoundException {
        if (!atlasFile.isFile()) {
            throw new FileNotFoundException(atlasFile.getPath());
        }
        if (!skeletonFile.isFile()) {
            throw new FileNotFoundException(skeletonFile.getPath());
        }
        return new AndroidSkeletonDrawable(new AndroidTextureAtlas(atlasFile), new SkeletonData(skeletonFile));
    }

    public AndroidTextureAtlas getAtlas() {
        return atlas;
    }

    public SkeletonData getSkeletonData() {
        return skeletonData;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }
}
