package com.bralerix.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.BindingActivity;
import app.install.dialog.PushDialogFragment;
import app.ui.binding.PushActivityBinding;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

/**
 * Hosts the push dialog for the push data that the launcher intent carried in "data".
 */
public final class PushActivity extends BindingActivity<PushActivityBinding> {
    public static final Companion Companion = new Companion();

    @Override
    protected PushActivityBinding createBinding() {
        return PushActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog survives recreation by itself, so it is shown once.
        if (savedInstanceState == null) {
            // The extra may be absent, in which case getStringExtra passes null on to the dialog.
            // The dialog is added under the tag "push".
            PushDialogFragment.launcher.show(getSupportFragmentManager(), getIntent().getStringExtra("data"), "push");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The data string reaches onCreate only through the "data" extra, not through
         * parsePushData.
         */
        public final void start(Activity activity, String data) {
            Intent intent = new Intent(activity, PushActivity.class);
            intent.putExtra("data", data);
            activity.startActivity(intent);
        }

        /**
         * The push data is the JSON of the cross-promo message; null when it does not parse.
         */
        public final PushMsgContentSmartCrossList parsePushData(String data) {
            try {
                // Gson returns null for a null or empty string. Only malformed JSON reaches the
                // catch below.
                return new Gson().fromJson(data, PushMsgContentSmartCrossList.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
