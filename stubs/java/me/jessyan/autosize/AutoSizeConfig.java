/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (library not served): the two switches the app sets.
 */
package me.jessyan.autosize;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean mExcludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Density is only converted where AutoSizeCompat is called, so fragments need no switch. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    /** When set, text scales with the layout and ignores the system font size. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }
}
