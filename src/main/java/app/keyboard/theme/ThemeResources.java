package app.keyboard.theme;

import com.ikeyboard.theme.blue.butterfly.R;

public final class ThemeResources {
    // string resource id of the theme's display name
    public static final int themeNameResId = R.string.theme_name;

}
