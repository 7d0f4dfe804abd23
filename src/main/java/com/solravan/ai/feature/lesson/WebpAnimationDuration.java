/*
 * Reaches the frame duration table of an animated WebP drawable by walking Glide's private fields,
 * from the drawable's state to its frame loader to its decoder, and rewrites the values in that
 * same array. All the reflection sits in one try block. A null drawable or a missing or renamed
 * field is caught and printed during the lookups, before any duration has changed.
 */
package com.solravan.ai.feature.lesson;

import com.bumptech.glide.integration.webp.decoder.WebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.lang.reflect.Field;

/**
 * Shortens the frame durations of an animated WebP drawable through reflection on Glide's
 * WebP decoder internals, so the animation plays faster.
 */
public class WebpAnimationDuration {

    public static final void hookDuration(WebpDrawable mWebpDrawable) {
        try {
            {
                Field mState;
                // getDeclaredField looks only at the runtime class itself, so a subclass of
                // WebpDrawable would throw NoSuchFieldException here and the method would change
                // nothing.
                mState = mWebpDrawable.getClass().getDeclaredField("state");
                mState.setAccessible(true);
                // Nested classes are loaded by their binary name with a dollar sign. These lookups
                // work only while WebpState keeps a field named frameLoader and WebpFrameLoader
                // keeps one named gifDecoder.
                Class<?> clz = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable$WebpState");
                Field mFrameLoader = clz.getDeclaredField("frameLoader");
                mFrameLoader.setAccessible(true);
                Class<?> clazz = Class.forName("com.bumptech.glide.integration.webp.decoder.WebpFrameLoader");
                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                gifDecoderField.setAccessible(true);
                // The three reads run inside out: the drawable's state, then that state's
                // frameLoader, then the loader's gifDecoder, cast to WebpDecoder.
                WebpDecoder gatDecoder = (WebpDecoder) gifDecoderField.get(mFrameLoader.get(mState.get(mWebpDrawable)));
                final Field mFrameDurationsField = gatDecoder.getClass().getDeclaredField("mFrameDurations");
                mFrameDurationsField.setAccessible(true);
                int[] mFrameDurations = (int[]) mFrameDurationsField.get(gatDecoder);

                // An empty table skips the loop, and the array is stored back unchanged.
                if (mFrameDurations.length > 0) {
                    for (int n = 0; n < mFrameDurations.length; n++) {
                        // Halve durations above 30 ms, up to twice per frame
                        if (mFrameDurations[n] > 3 * 10) {
                            // Integer division worked through: 100 becomes 50 then 25, 50 becomes
                            // 25 after one pass, 61 becomes 30 and stops because 30 is not above
                            // the limit, and any value of 30 or less is left as it is.
                            mFrameDurations[n] = mFrameDurations[n] / 2;
                        }
                        if (mFrameDurations[n] > 3 * 10) {
                            mFrameDurations[n] = mFrameDurations[n] / 2;
                        }
                    }
                }
                mFrameDurationsField.set(gatDecoder, mFrameDurations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
