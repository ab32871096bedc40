package com.bralerix.ui.similar;

import app.base.BindingActivity;
import app.exit.dialog.ExitAppsAdapter;
import app.ui.binding.SimilarAppsActivityBinding;

import com.bralerix.data.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the themes that the similar-themes dialog handed over before starting it.
 */
public final class SimilarAppsActivity extends BindingActivity<SimilarAppsActivityBinding> {
    public static final Companion Companion = new Companion();

    /**
     * This is static, not an intent extra, so the list set by start is read by whichever instance
     * next runs initViews.
     */
    private static List<? extends ListItem> pendingItems;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Parks the list for the next SimilarAppsActivity; the caller starts the activity itself.
         */
        public final void start(List<? extends ListItem> items) {
            // A later call replaces the earlier list. Nothing is copied.
            pendingItems = items;
        }
    }

    @Override
    protected SimilarAppsActivityBinding createBinding() {
        return SimilarAppsActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The parked list may be null; the page is then empty.
        getBinding().appsList.setAdapter(new ExitAppsAdapter(pendingItems != null ? pendingItems : new ArrayList<ListItem>(), null));
        getBinding().back.setOnClickListener(v -> finish());
    }
}
