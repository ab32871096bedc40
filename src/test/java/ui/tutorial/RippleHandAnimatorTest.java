package ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralerix.plugin.view.RippleTextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

// Views need no app start-up: a plain Application keeps App's ad and analytics set-up out.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RippleHandAnimatorTest {

    /** Records each ripple it is asked for. */
    static class RecordingRippleTextView extends RippleTextView {
        /**
         * Each ripple is recorded as {x, y} in the ripple view's own coordinates.
         */
        final List<int[]> ripples = new ArrayList<>();

        RecordingRippleTextView(Context context) {
            super(context, null);
        }

        @Override
        public void startRipple(int x, int y) {
            ripples.add(new int[] {x, y});
            // The real ripple still runs, so the recording changes nothing the animator sees.
            super.startRipple(x, y);
        }
    }

    /** Lets time pass in 10 ms steps, so frames come one by one as on a device. */
    private static void idleFor(long ms) {
        // Rounds up to whole 10 ms steps, e.g. 5 ms gives one step.
        for (long passed = 0; passed < ms; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void startedItPlacesAndMovesTheHandAndRipplesUntilStopped() {
        // Frames follow the clock, so the animation can be looked at mid-cycle.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        RecordingRippleTextView ripple = new RecordingRippleTextView(activity);
        // Full width, 120 high, 20 in from the left. The expected hand position below derives from
        // these values.
        FrameLayout.LayoutParams rippleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
        rippleParams.leftMargin = 20;
        frame.addView(ripple, rippleParams);
        ImageView hand = new ImageView(activity);
        frame.addView(hand, new FrameLayout.LayoutParams(40, 40));
        activity.setContentView(frame);

        // Built and started before the first layout, as the keyboard page does.
        RippleHandAnimator animator = new RippleHandAnimator(ripple, hand);
        animator.start();
        // 100 ms is enough for the first layout, once the hand has been placed.
        idleFor(100);

        // The hand sits at 80% of the ripple's width, e.g. 300 wide gives 240.
        int handDx = (int) (ripple.getWidth() * 0.8f);
        assertTrue(handDx > 0);
        FrameLayout.LayoutParams handParams = (FrameLayout.LayoutParams) hand.getLayoutParams();
        // The hand's left margin is the ripple's own margin plus that offset: 20 + handDx.
        assertEquals(20 + handDx, handParams.leftMargin);
        // Half the ripple's 120 height.
        assertEquals(60, handParams.topMargin);

        // Mid-cycle the hand has moved diagonally towards a quarter of the ripple's height.
        idleFor(400);
        // A quarter of 120 is 30. Equal X and Y translations show the movement is diagonal.
        assertTrue(hand.getTranslationX() > 0f && hand.getTranslationX() <= 30f);
        assertEquals(hand.getTranslationX(), hand.getTranslationY(), 0.001f);
        assertEquals(0, ripple.ripples.size());

        // At the cycle's end the ripple starts under the hand.
        idleFor(800);
        assertEquals(1, ripple.ripples.size());
        // The ripple's x and y are taken relative to the ripple view, so they carry no 20 margin.
        assertEquals(handDx, ripple.ripples.get(0)[0]);
        assertEquals(60, ripple.ripples.get(0)[1]);

        idleFor(200);
        // After stop() no new ripple starts and the hand stays where it was for the next 3 s.
        animator.stop();
        float handAtStop = hand.getTranslationX();
        idleFor(3000);
        assertEquals(1, ripple.ripples.size());
        assertEquals(handAtStop, hand.getTranslationX(), 0.001f);
    }

    @Test
    public void aWrapContentRippleSetsTheHandHalfItsLaidOutHeightDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        RecordingRippleTextView ripple = new RecordingRippleTextView(activity);
        ripple.setText("Apply");
        frame.addView(ripple, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView hand = new ImageView(activity);
        frame.addView(hand, new FrameLayout.LayoutParams(40, 40));
        activity.setContentView(frame);

        // Not started: placing the hand needs only the constructor.
        new RippleHandAnimator(ripple, hand);
        idleFor(100);

        // Greater than 1 so that half the height is not 0.
        assertTrue(ripple.getHeight() > 1);
        // Uses the laid-out height, not the WRAP_CONTENT value of the layout params.
        assertEquals(ripple.getHeight() / 2, ((FrameLayout.LayoutParams) hand.getLayoutParams()).topMargin);
    }
}
