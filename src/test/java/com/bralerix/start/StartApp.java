/*
 * Runs as a standalone program. main starts the local theme server and runs the single test
 * through JUnitCore, so the RobolectricTestRunner named on the class provides the Android
 * environment. It then prints any failure traces, stops the server and exits with 0 on success and
 * 1 otherwise. The test builds the activity, idles the main looper, dumps the view tree and
 * renders the decor view to a PNG.
 */
package com.bralerix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.plugin.core.request.server.ThemeServer;

import com.bralerix.ui.entry.splash.SplashActivity;

/**
 * Starts the app on Robolectric outside the test run: builds the launcher activity (or the one
 * named by -Dstart.activity, with -Dstart.extras=key=value,...; true/false become booleans, whole numbers ints),
 * prints its view tree and saves the screen as a PNG (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Set before the run starts so the Robolectric runner sees it when it is created.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("theme server: " + ThemeServer.start());
        // Calling start() directly would run without any Android environment; going through
        // JUnitCore applies the runner and GraphicsMode annotations.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        ThemeServer.stop();
        // Robolectric and Glide leave non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Class.forName throws ClassNotFoundException for an unknown name; with no property the
        // splash activity is used.
        Class<?> cls = Class.forName(System.getProperty("start.activity", SplashActivity.class.getName()));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String extras = System.getProperty("start.extras", "");
        // An empty property yields one empty pair, which the length check skips.
        // "tab=4,pro=true,name=a=b" gives int 4, boolean true and string "a=b", because the split
        // limit of 2 keeps later '=' in the value.
        for (String pair : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].equals("true") || kv[1].equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        // The cast is unchecked, so a class that is not an Activity is not caught at this point.
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        // Advances the paused looper clock by start.idle.ms, 1000 by default, running every task
        // that falls due in that span before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.idle.ms", 1000)));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative default resolves against the working directory, and FileOutputStream does
        // not create a missing target directory.
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    private static void print(View view, String indent) {
        // Views without an id print none; the rest print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String vis = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A hidden text view one level deep prints as: two spaces, then for example
        // android.widget.TextView #title 200x50 GONE "Hi".
        System.out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight() + vis + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
