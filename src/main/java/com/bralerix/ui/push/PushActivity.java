package com.bralerix.ui.push;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

/**
 * Hosts the push dialog for the push data that the launcher intent carried in "data".
 */
public final class PushActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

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
                return new Gson().fromJson(data, PushMsgContentSmartCrossList.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
