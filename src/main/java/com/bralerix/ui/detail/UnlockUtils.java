/*
 * Keeps one unlocked flag for each of five targets, backed by private shared preferences and held
 * in a static array after the first read. The getters and unlock methods pass a fixed index to the
 * synchronized isUnlocked and unlock, which load the array lazily. The indexes here (tg 1, tt 4)
 * differ from DetailActivity's tab numbers; the named methods keep the two apart.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

/**
 * Which of the five per-app themes (wa, tg, ins, fb, tt) the user has unlocked. Unlocks are stored
 * in shared preferences and kept in memory once read; refreshUnlockStates reads them again.
 */
public final class UnlockUtils {
    private static final String PREFS_NAME = "unlock_states";
    private static final int WA = 0;
    private static final int TG = 1;
    private static final int INS = 2;
    private static final int FB = 3;
    private static final int TT = 4;
    /**
     * Each index constant must point at its own key here, since load and unlock both look up KEYS
     * by that index.
     */
    private static final String[] KEYS = {"wa_unlocked", "tg_unlocked", "ins_unlocked", "fb_unlocked", "tt_unlocked"};

    /**
     * Null until the first read; refreshUnlockStates replaces it.
     */
    private static boolean[] unlocked;

    private UnlockUtils() {
    }

    public static boolean isWaUnlocked(Context context) {
        return isUnlocked(context, WA);
    }

    public static boolean isTgUnlocked(Context context) {
        return isUnlocked(context, TG);
    }

    public static boolean isInsUnlocked(Context context) {
        return isUnlocked(context, INS);
    }

    public static boolean isFbUnlocked(Context context) {
        return isUnlocked(context, FB);
    }

    public static boolean isTtUnlocked(Context context) {
        return isUnlocked(context, TT);
    }

    public static void unlockWa(Context context) {
        unlock(context, WA);
    }

    public static void unlockTg(Context context) {
        unlock(context, TG);
    }

    public static void unlockIns(Context context) {
        unlock(context, INS);
    }

    public static void unlockFb(Context context) {
        unlock(context, FB);
    }

    public static void unlockTt(Context context) {
        unlock(context, TT);
    }

    /**
     * Reads the stored states again, dropping what was kept in memory.
     */
    public static synchronized void refreshUnlockStates(FragmentActivity activity) {
        unlocked = load(activity);
    }

    /**
     * The first call reads the preferences through the given context, and later calls use only the
     * array in memory.
     */
    private static synchronized boolean isUnlocked(Context context, int target) {
        if (unlocked == null) {
            unlocked = load(context);
        }
        return unlocked[target];
    }

    private static synchronized void unlock(Context context, int target) {
        if (unlocked == null) {
            unlocked = load(context);
        }
        // The array is updated at once, while apply() writes the preference in the background, so
        // the next isUnlocked call already sees true.
        unlocked[target] = true;
        prefs(context).edit().putBoolean(KEYS[target], true).apply();
    }

    private static boolean[] load(Context context) {
        SharedPreferences prefs = prefs(context);
        boolean[] states = new boolean[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // A key that was never written reads as false, so every target starts locked.
            states[i] = prefs.getBoolean(KEYS[i], false);
        }
        return states;
    }

    private static SharedPreferences prefs(Context context) {
        // The application context makes the preferences the same whichever activity or fragment
        // passes its context.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
