// Stand-in for the theme-core SDK's model of a keyboard app that a theme supports, as the
// theme server's download list names it (the SDK can't be had here).
package com.kikatech.theme.core.config.model;

public class KeyboardInfo {
    /** The keyboard app's package. */
    public String packageName;
    /** The lowest version code of that keyboard that takes the theme. */
    public long versionCode;
}
