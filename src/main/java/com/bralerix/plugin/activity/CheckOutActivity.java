package com.bralerix.plugin.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.plugin.manager.ThemeInstaller;

/**
 * Opened by ThemeInstaller.openCheckOut (state 4) with the per-app theme flags: applies the theme
 * silently with them and returns RESULT_OK.
 */
public final class CheckOutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so an intent with none of them matches the "all" target.
        new ThemeInstaller(this,
                getIntent().getBooleanExtra("wa_specific_theme", false),
                getIntent().getBooleanExtra("tg_specific_theme", false),
                getIntent().getBooleanExtra("ins_specific_theme", false),
                getIntent().getBooleanExtra("tt_specific_theme", false),
                getIntent().getBooleanExtra("fb_specific_theme", false)).startInstall();
        // RESULT_OK is set without checking the install's outcome. The activity sets no layout and
        // closes at once.
        setResult(RESULT_OK);
        finish();
    }
}
