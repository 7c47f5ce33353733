package com.brasanix.PFCharacterSheet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import needle.Needle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, then its background work. */
public final class AppStart {
    private AppStart() {
    }

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts from a fresh process state. */
    public static void newProcess() throws Exception {
        for (String name : new String[] {"database.TinyWrapper", "data.TinyDB", "database.TinySQLDB",
                "database.DataBaseHelper", "database.CharacterDataBaseHelper"}) {
            // Each of these classes keeps its singleton in a static mInstance. Nulling it makes
            // the next getInstance build a new one for this test's application. Renaming a class
            // or the field makes every test fail here.
            java.lang.reflect.Field f = Class.forName("com.brasanix.PFCharacterSheet." + name).getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // AppCompat keeps every activity's delegate and the night mode in statics too
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        java.lang.reflect.Field nightMode = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        nightMode.setAccessible(true);
        nightMode.setInt(null, androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch() throws Exception {
        // Only the singletons are reset, not the data they stored. Values written before launch
        // are still there on the new start, and TinyWrapperTest relies on that.
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, and the next line
        // then throws a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle();
        return controller;
    }

    /** From the main screen, adds a character with the FAB menu and opens the sheet it launches. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openNewCharacterSheet(Activity main) throws Exception {
        main.findViewById(R.id.newcharacter_fab).performClick();
        main.findViewById(R.id.fabAddCharacter).performClick();
        return (ActivityController<T>) startNext(main);
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    public static ActivityController<? extends Activity> startNext(Activity from) throws Exception {
        // Each intent this returns is removed from the queue, so it gives the most recent start
        // not yet taken. It gives null when nothing new was started, which throws on the next
        // line.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
        settle();
        return controller;
    }

    /** Lets the app's Needle background tasks finish and their UI work run. */
    public static void settle() throws InterruptedException {
        // Three rounds, because UI work run in one round can queue more background tasks for the
        // next.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // This queue runs serially, so the latch only opens after every earlier
            // "database-updates" task has run.
            Needle.onBackgroundThread().withTaskType("database-updates").serially().execute(done::countDown);
            if (!done.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("background work did not finish");
            // the default pool has Needle.DEFAULT_POOL_SIZE threads: once each holds one of these, all earlier tasks are done
            CyclicBarrier pool = new CyclicBarrier(Needle.DEFAULT_POOL_SIZE + 1);
            for (int t = 0; t < Needle.DEFAULT_POOL_SIZE; t++) {
                Needle.onBackgroundThread().execute(() -> {
                    try {
                        pool.await(60, TimeUnit.SECONDS);
                    } catch (Exception ignored) {
                    }
                });
            }
            try {
                // The test thread is the extra party. The barrier opens only once all pool threads
                // are free at the same time.
                pool.await(60, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new IllegalStateException("background work did not finish", e);
            }
            // Runs the UI messages the finished tasks posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Title and message of the dialog the app showed last. */
    public static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    public static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The text a person sees in a view tree, one line per visible TextView. */
    public static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        // A hidden group hides its whole subtree, so it returns before looking at the children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Empty TextViews add no blank line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(visibleText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
