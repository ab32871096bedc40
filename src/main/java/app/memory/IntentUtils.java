package app.memory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Opens the URL in whatever app handles it, in a new task so any context will do; does
     * nothing when no app can.
     */
    public static void openUrl(Context context, String url) {
        // A null url throws here, since Uri.parse rejects null.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Only ActivityNotFoundException is caught, so other exceptions from startActivity
            // still propagate.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser or store app installed.
        }
    }
}
