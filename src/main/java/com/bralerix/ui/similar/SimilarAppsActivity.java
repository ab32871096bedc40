package com.bralerix.ui.similar;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.data.model.ListItem;

import java.util.List;

/**
 * Lists the themes that the similar-themes dialog handed over before starting it.
 */
public final class SimilarAppsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    private static List<? extends ListItem> pendingItems;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Parks the list for the next SimilarAppsActivity; the caller starts the activity itself.
         */
        public final void start(List<? extends ListItem> items) {
            pendingItems = items;
        }
    }
}
