package com.bralerix.ui.detail;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The theme detail page; its tab is the target the theme applies to: wa 0, tt 1, fb 2, ins 3,
 * tg 4, all 5.
 */
public final class DetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(Fragment fragment, int tab) {
            Intent intent = new Intent(fragment.requireContext(), DetailActivity.class);
            intent.putExtra("tab", tab);
            fragment.startActivity(intent);
        }
    }
}
