package app.keyboard.theme;

public final class ThemeResources {
    // string resource id of the theme's display name
    public static final int themeNameResId = 2131755059;

}
