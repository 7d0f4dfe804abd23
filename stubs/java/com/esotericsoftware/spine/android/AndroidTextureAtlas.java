package com.esotericsoftware.spine.android;

import java.io.File;

/**
 * Stand-in for spine-android's AndroidTextureAtlas (not served by the package registry): names
 * the atlas file; no texture is loaded.
 */
public class AndroidTextureAtlas {
    private final File file;

    public AndroidTextureAtlas(File file) {
        this.file = file;
    }
}
