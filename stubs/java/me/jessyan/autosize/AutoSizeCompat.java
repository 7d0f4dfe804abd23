package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served by the package
 * registry): rescales the given Resources' density so that the design width (or height) in dp
 * fills the screen, keeping the user's font scale.
 */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float designSize;
        float screenSize;
        if (config.isBaseOnWidth()) {
            designSize = config.getDesignWidthInDp();
            screenSize = system.widthPixels;
        } else {
            designSize = config.getDesignHeightInDp();
            screenSize = system.heightPixels;
        }
        float targetDensity = screenSize / designSize;
        float fontScale = system.scaledDensity / system.density;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetDensity * fontScale;
    }
}
