package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize's configuration (me.jessyan:autosize, not served by the package
 * registry): holds the design size in dp that AutoSizeCompat scales the screen to. Like the
 * library, reading a design size that was never set throws IllegalArgumentException.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private volatile int designWidthInDp;
    private volatile int designHeightInDp;
    private volatile boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getDesignWidthInDp() {
        if (designWidthInDp <= 0) {
            throw new IllegalArgumentException("you must set design_width_in_dp  in your AndroidManifest file");
        }
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        if (designHeightInDp <= 0) {
            throw new IllegalArgumentException("you must set design_height_in_dp  in your AndroidManifest file");
        }
        return designHeightInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }
}
