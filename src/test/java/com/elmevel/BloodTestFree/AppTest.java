/*
 * Gives every app test a shared Robolectric harness: before each test it nulls the app's static
 * singletons and makes every media clip short, so each test begins like a new install. Tests chain
 * the same few steps. They start or launch a screen, call idle to advance the main looper's
 * simulated clock so posted work fires, then call next or opensInTime to check which activity was
 * requested and build it. Reflection helpers walk into a SimpleAudio's private clip array to reach
 * each MediaPlayer, so tests can read Robolectric's shadow state for a given sound id.
 */
package com.elmevel.BloodTestFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.services.VibrationController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

/** Robolectric is the device: each test starts as a fresh install in a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set again before each test by freshInstall, and used to build intents, look up system
     * services and read stored data.
     */
    protected Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Static singletons outlive one test within the same JVM, so each is nulled and the next
        // getInstance rebuilds from storage; without this, one test's state would leak into the
        // next.
        reset(ApplicationData.class);
        reset(STDManager.class);
        reset(VibrationController.class);
        // Every clip reports a 300 ms duration with no preparation delay, so a started sound
        // completes after 300 ms of idled time; tests that idle 400 ms rely on this to see
        // PLAYBACK_COMPLETED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Clears a singleton, as a new process would. */
    public static void reset(Class<?> singleton) throws Exception {
        // The class must declare a static field named exactly instance, otherwise getDeclaredField
        // throws and setup fails.
        Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        // The receiver is null because the field is static.
        instance.set(null, null);
    }

    /** Starts the app as the home screen does, from its launcher entry. */
    protected Activity launch() {
        // Going through the package manager makes the test cover whichever activity the manifest
        // marks as launcher, not a hard-coded class.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app and lets the company splash run to its end. */
    protected Activity launchAndWait() {
        Activity splash = launch();
        // 10000 ms covers the 8000 ms that the company splash test allows for the name to be typed
        // and the start button pressed.
        idle(10000);
        return splash;
    }

    protected Activity start(Class<? extends Activity> screen) {
        return start(new Intent(app, screen));
    }

    protected static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so any explicit intent, including one
            // captured from a started activity, becomes a running screen; an intent with no
            // component throws NullPointerException here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and makes the window visible, so views are laid
            // out and the screen's first posted work is queued.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that from asked for, after checking that it is the expected one. */
    protected static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is consumed once and a later call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names, with null when nothing started, turns a missing start into a
        // readable assertion failure instead of a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return start(intent);
    }

    /** Checks that from opens nothing for early ms, then opens the expected screen within late ms and finishes. */
    protected static Activity opensInTime(Activity from, long early, long late, Class<? extends Activity> expected) {
        // For example, opensInTime(splash, 3800, 200, MenuActivity.class) requires nothing started
        // by 3800 ms and MenuActivity started by 4000 ms.
        idle(early);
        assertNull(shadowOf(from).getNextStartedActivity());
        idle(late);
        Activity opened = next(from, expected);
        // The old screen must finish itself when handing over, so it does not stay in the back
        // stack.
        assertTrue(from.isFinishing());
        return opened;
    }

    public static void idle(long ms) {
        // Runs every main-looper message that falls due within ms of simulated time; delayed posts
        // and timers fire here rather than in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Text matching here is a case-insensitive contains, so the next assertion pins the exact
        // label; if no view matches, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, ((TextView) found.get(0)).getText().toString());
        found.get(0).performClick();
    }

    protected static int resId(View view) {
        // Compares backgrounds by the drawable resource Robolectric created them from, not by
        // pixels; the view must have a background.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    protected ShadowVibrator vibrator() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** The player behind the clip with this sound id in the owner's SimpleAudio. */
    public static MediaPlayer player(Object owner, int soundId) throws Exception {
        // An owner that is not itself a SimpleAudio must hold one in a field named mSimpleAudio,
        // declared in its class or any superclass.
        Object audio = owner instanceof SimpleAudio ? owner : field(owner, "mSimpleAudio");
        for (Object clip : (Object[]) field(audio, "mSounds")) {
            // Clips are matched by their own id, not by their position in the array.
            if ((int) field(clip, "mSoundId") == soundId) {
                return (MediaPlayer) field(clip, "mMediaPlayer");
            }
        }
        throw new AssertionError("no clip " + soundId);
    }

    public static ShadowMediaPlayer.State state(Object owner, int soundId) throws Exception {
        return shadowOf(player(owner, soundId)).getState();
    }

    public static boolean playing(Object owner, int soundId) throws Exception {
        // Only STARTED counts as playing; PAUSED, PREPARED and PLAYBACK_COMPLETED do not.
        return state(owner, soundId) == ShadowMediaPlayer.State.STARTED;
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks up the class hierarchy because getDeclaredField sees only fields declared by that
        // exact class, and the field may sit in a base class.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
