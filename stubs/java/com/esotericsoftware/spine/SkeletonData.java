package com.esotericsoftware.spine;

import java.io.File;

/**
 * Stand-in for spine-libgdx's SkeletonData (spine-android is not served by the package registry):
 * names the skeleton file it came from; nothing is parsed.
 */
public class SkeletonData {
    private final File file;

    public SkeletonData(File file) {
        this.file = file;
    }
}
