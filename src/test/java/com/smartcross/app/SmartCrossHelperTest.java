package com.smartcross.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: these tests need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartCrossHelperTest {

    @Test
    public void opensTheStorePageWithTheReferrer() {
        Application app = RuntimeEnvironment.getApplication();
        PushMsgContentSmartCrossList push = new Gson().fromJson(
                "{\"smart_cross_id\":7,\"pkgname\":\"com.example.app\",\"app_name\":\"Example\"}",
                PushMsgContentSmartCrossList.class);

        SmartCrossHelper.openPushTarget(app, push, "keyboard_not_install_push");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.app&referrer=keyboard_not_install_push", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
