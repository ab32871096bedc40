/*
 * Inflates three app layouts through their bindings and measures each ratio widget with one side
 * fixed. Each check confirms that the other side comes from the widget's ratio attribute. The
 * guide image and the exit-app item take height = width / ratio, and the featured image takes
 * width = height * ratio.
 */
package com.common.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;

import org.robolectric.RuntimeEnvironment;

import app.ui.binding.ExitAppAppsItemBinding;
import app.ui.binding.GuideItemBinding;
import app.ui.binding.MoreAppsItemNoTitleBinding;

import com.ikeyboard.theme.blue.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Views need no app start-up: a plain Application keeps App's ad and analytics set-up out.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioWidgetsTest {

    /**
     * UNSPECIFIED ignores the size given, which leaves the side measured this way to be supplied
     * by the ratio.
     */
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    /**
     * EXACTLY fixes the given side, so the ratio widget must keep it and only derive the other
     * side.
     */
    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void widgetsTakeTheMissingSideFromTheirRatioAttribute() {
        // The app theme wraps the application context so the layouts' theme attributes resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // guide_item: RatioImageView with ratio 0.75, fixed width -> height 400 / 0.75.
        RatioImageView guide = GuideItemBinding.inflate(inflater, null, false).guide;
        guide.measure(exactly(400), UNSPECIFIED);
        // 400 / 0.75 is 533.33, and the measured height comes out as the whole number 533.
        assertEquals(533, guide.getMeasuredHeight());

        // more_apps_item_no_title: RatioImageView with ratio 0.6, fixed height -> width 300 * 0.6.
        RatioImageView featured = MoreAppsItemNoTitleBinding.inflate(inflater, null, false).getRoot();
        featured.measure(UNSPECIFIED, exactly(300));
        assertEquals(180, featured.getMeasuredWidth());

        // exit_app_apps_item: RatioFrameLayout with ratio 0.75 -> 300 wide gives 400 high.
        RatioFrameLayout item = ExitAppAppsItemBinding.inflate(inflater, null, false).getRoot();
        // AT_MOST 1000 leaves room for the derived height of 400, so the limit does not clip it.
        item.measure(exactly(300), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(400, item.getMeasuredHeight());
    }
}
