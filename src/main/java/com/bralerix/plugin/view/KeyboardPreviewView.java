package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ikeyboard.theme.blue.butterfly.R;

/**
 * The keyboard preview container. While resumed it plays a typing demo: its keyPopupTV child shows
 * the letters of a word one by one, as a key popup does.
 */
public class KeyboardPreviewView extends FrameLayout {

    private static final String DEMO_WORD = "HELLO";
    private static final long KEY_INTERVAL_MS = 600;

    private int keyIndex;

    /**
     * Shows one letter per tick and reschedules itself. It keeps running until removeCallbacks.
     */
    private final Runnable typeNextKey = new Runnable() {
        @Override
        public void run() {
            TextView popup = findViewById(R.id.keyPopupTV);
            popup.setText(String.valueOf(DEMO_WORD.charAt(keyIndex)));
            popup.setVisibility(VISIBLE);
            // After the last letter it wraps: H, E, L, L, O, then H again.
            keyIndex = (keyIndex + 1) % DEMO_WORD.length();
            postDelayed(this, KEY_INTERVAL_MS);
        }
    };

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        // Removing first keeps repeated resume calls from running two loops at double speed.
        removeCallbacks(typeNextKey);
        post(typeNextKey);
    }

    public void pause() {
        removeCallbacks(typeNextKey);
        // keyIndex is kept, so the next resume continues from the next letter.
        findViewById(R.id.keyPopupTV).setVisibility(GONE);
    }
}
