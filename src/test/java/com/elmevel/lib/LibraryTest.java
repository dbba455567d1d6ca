/*
 * Exercises the shared library pieces the app is built on, each on its own. These are GameDice's
 * ranges and seeding, FileOps on app storage, and SimpleTimer on the main looper. They also
 * include SimpleAudio over shadow media players, the vibration, wake-lock and accelerometer
 * controllers over shadowed system services, and SettingsOptionInteger's image lookup. The
 * controllers are singletons, so the extra @Before clears the two that AppTest does not, and each
 * test gets instances bound to its own application. Timing checks advance simulated time with
 * idle, and audio checks reach the players through AppTest's reflection helpers.
 */
package com.elmevel.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.elmevel.BloodTestFree.AppTest;
import com.elmevel.BloodTestFree.R;
import com.elmevel.lib.activities.SettingsOptionInteger;
import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;
import com.elmevel.lib.services.AccelerometerController;
import com.elmevel.lib.services.VibrationController;
import com.elmevel.lib.services.WakeLockController;
import com.elmevel.lib.utilities.FileOps;
import com.elmevel.lib.utilities.GameDice;
import com.elmevel.lib.utilities.SimpleTimer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

/** com.elmevel.lib as a caller in the app uses it, with Robolectric's shadows as the device. */
public class LibraryTest extends AppTest {

    @Before
    public void freshServices() throws Exception {
        // These singletons hold a system service from the application that created them, so they
        // are cleared for this test's application.
        reset(WakeLockController.class);
        reset(AccelerometerController.class);
    }

    @Test
    public void rollDieStaysInRangeAndBadSidesGiveSix() {
        for (int roll = 0; roll < 500; roll++) {
            // A 3-sided die gives 1 to 3, and a side count of 0 falls back to a six-sided die.
            int die = GameDice.RollDie(3);
            assertTrue(die >= 1 && die <= 3);
            int fallback = GameDice.RollDie(0);
            assertTrue(fallback >= 1 && fallback <= 6);
        }
    }

    @Test
    public void coinDiceAndCustomDieRanges() {
        boolean heads = false, tails = false;
        for (int roll = 0; roll < 500; roll++) {
            boolean coin = GameDice.FlipCoin();
            heads |= coin;
            tails |= !coin;
            // Three six-sided dice sum to between 3 and 18.
            int sum = GameDice.RollDice(3, 6);
            assertTrue(sum >= 3 && sum <= 18);
            int custom = GameDice.RollCustomValueDie(3, 8, 2);
            assertTrue(custom >= 5 && custom <= 10);
        }
        // 500 flips must show both sides at least once.
        assertTrue(heads && tails);
        // Rolling zero dice gives 1, not 0.
        assertEquals(1, GameDice.RollDice(0, 6));
    }

    @Test
    public void seedRepeatsASequenceAndRandomizeEndsIt() {
        GameDice.SeedNumbers(42);
        int[] first = rolls();
        GameDice.SeedNumbers(42);
        // The same seed reproduces the same ten rolls.
        assertArrayEquals(first, rolls());
        GameDice.SeedNumbers(42);
        // RandomizeNumbers leaves the seeded sequence, so the rolls no longer match the first ten.
        GameDice.RandomizeNumbers();
        assertFalse(java.util.Arrays.equals(first, rolls()));
    }

    @Test
    public void fileOpsSavesLoadsAndDeletes() {
        FileOps files = new FileOps(app);
        // A file that was never saved loads as null, not as an empty string.
        assertNull(files.loadFile("missing.txt"));
        assertTrue(files.saveFile("notes.txt", "first\r\nsecond"));
        // Each line comes back ending in a single \n, including the last line, so the CRLF pair
        // becomes \n and a newline is added at the end.
        assertEquals("first\nsecond\n", files.loadFile("notes.txt"));
        assertTrue(files.saveFile("notes.txt", ""));
        // An empty saved file loads as an empty string, which differs from a missing file.
        assertEquals("", files.loadFile("notes.txt"));
        assertTrue(files.deleteFile("notes.txt"));
        assertNull(files.loadFile("notes.txt"));
        // Deleting a file that is already gone returns false.
        assertFalse(files.deleteFile("notes.txt"));
    }

    @Test
    public void timerTicksWithItsIdUntilCancelledAndStartsAgain() {
        List<Integer> ticks = new ArrayList<>();
        SimpleTimer timer = new SimpleTimer(7, (SimpleTimer.SimpleTimerCallback) ticks::add);
        timer.startTimer(100);
        // With a 100 ms period, 350 ms gives ticks at 100, 200 and 300 ms, each passing the
        // timer's id 7.
        idle(350);
        assertEquals(List.of(7, 7, 7), ticks);
        timer.cancelTimer();
        // Once cancelled, no tick arrives during the next 500 ms.
        idle(500);
        assertEquals(3, ticks.size());
        timer.startTimer(100);
        idle(100);
        assertEquals(4, ticks.size());
        timer.startTimer(200);
        // Starting with 200 ms while the 100 ms timer runs replaces it: 400 ms gives two ticks,
        // not four.
        idle(400);
        assertEquals("a new start replaces the running one", 6, ticks.size());
        SimpleTimer[] restarting = new SimpleTimer[1];
        List<Integer> restarts = new ArrayList<>();
        restarting[0] = new SimpleTimer(8, (SimpleTimer.SimpleTimerCallback) id -> {
            restarts.add(id);
            // The first tick, at 100 ms, restarts the timer with 200 ms, so later ticks come at
            // 300 and 500 ms. That makes three in all, which shows the restart replaced the
            // pending tick rather than adding a second timer.
            if (restarts.size() == 1) restarting[0].startTimer(200);
        });
        restarting[0].startTimer(100);
        idle(500);
        assertEquals("a start from its own tick replaces the next one", List.of(8, 8, 8), restarts);
    }

    @Test
    public void audioPlaysLoopsPausesAndStopsById() throws Exception {
        SimpleAudio audio = new SimpleAudio(new SimpleAudioClip[] {
                new SimpleAudioClip(app, 0, R.raw.blood_test_sound_button),
                new SimpleAudioClip(app, 1, R.raw.blood_test_sound_splash)});
        // Play and stop ignore an id that has no clip, and no player leaves PREPARED.
        audio.playAudio(5, false);
        audio.stopAudio(5);
        assertEquals(State.PREPARED, state(audio, 0));
        audio.playAudio(0, false);
        assertEquals(State.STARTED, state(audio, 0));
        assertEquals(State.PREPARED, state(audio, 1));
        // The 300 ms media duration set in AppTest ends the clip within 400 ms.
        idle(400);
        assertEquals(State.PLAYBACK_COMPLETED, state(audio, 0));
        audio.playAudio(1, true);
        idle(400);
        assertEquals("a loop starts again when it completes", State.STARTED, state(audio, 1));
        audio.pauseAudio(1);
        assertEquals(State.PAUSED, state(audio, 1));
        audio.playAudio(1, false);
        // From here, any call that is invalid for a player's current state fails the test, so
        // stopping and replaying must follow MediaPlayer's state rules.
        shadowOf(player(audio, 0)).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        shadowOf(player(audio, 1)).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        audio.playAudio(0, false);
        audio.stopAudio(0);
        assertEquals("a stopped clip is ready to play again", State.PREPARED, state(audio, 0));
        // Stopping one id leaves the other clip playing.
        assertEquals(State.STARTED, state(audio, 1));
        audio.playAudio(0, false);
        assertEquals(State.STARTED, state(audio, 0));
        // stopAudio() with no id stops every clip and leaves each PREPARED, ready to play again.
        audio.stopAudio();
        assertEquals(State.PREPARED, state(audio, 1));
        audio.playAudio(1, true);
        assertEquals(State.STARTED, state(audio, 1));
    }

    @Test
    public void vibrationDurationsPatternsAndOff() {
        VibrationController controller = VibrationController.getInstance(app);
        ShadowVibrator vibrator = vibrator();
        controller.vibrateOn();
        // One hour of simulated time.
        idle(3_600_000);
        assertTrue("vibrateOn() runs until vibrateOff()", vibrator.isVibrating());
        controller.vibrateOff();
        assertFalse(vibrator.isVibrating());
        controller.vibrateOn(250);
        assertEquals(250, vibrator.getMilliseconds());
        controller.vibrateOn(0);
        // A duration of zero or less is replaced by 100 ms, as the next two calls show.
        assertEquals(100, vibrator.getMilliseconds());
        controller.vibrateOn(-5);
        assertEquals(100, vibrator.getMilliseconds());
        controller.vibrateOn(new long[] {0, 200, -5});
        // The same 100 ms floor applies to each entry of a pattern, so 0 and -5 both become 100.
        assertArrayEquals(new long[] {100, 200, 100}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        controller.vibrateOnRepeating(new long[] {50, 60, 70, 80}, 1);
        // A repeat index inside the pattern is passed on unchanged, while index 3, the last of the
        // four entries, is sent as 0.
        assertEquals(1, vibrator.getRepeat());
        controller.vibrateOnRepeating(new long[] {50, 60, 70, 80}, 3);
        assertEquals(0, vibrator.getRepeat());
        assertTrue(vibrator.isVibrating());
        controller.vibrateOff();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void wakeLockTurnsOnAndOff() {
        WakeLockController controller = WakeLockController.getInstance(app, PowerManager.PARTIAL_WAKE_LOCK);
        assertFalse(controller.isWakeLockOn());
        controller.turnOnWakeLock();
        assertTrue(controller.isWakeLockOn());
        // The controller holds a PowerManager wake lock, which the shadow shows as held.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.turnOffWakeLock();
        assertFalse(controller.isWakeLockOn());
        // A second turn-off is accepted and leaves the lock released.
        controller.turnOffWakeLock();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void accelerometerHandsEachReadingOnWithTheTimeInMs() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        List<Object> readings = new ArrayList<>();
        AccelerometerController controller = AccelerometerController.getInstance(app,
                (time, values) -> readings.add(time + " " + values[0] + " " + values[2]));
        assertTrue(controller.isAccelerometerCapable());
        float[] values = {1.5f, 0f, 9.8f};
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, values).setTimestamp(2_500_000_000L).build());
        assertEquals(List.of("2500 1.5 9.8"), readings);
        // After releaseServices the first listener gets no more readings, and the next getInstance
        // builds a new controller with the new listener.
        controller.releaseServices();
        AccelerometerController next = AccelerometerController.getInstance(app, (time, v) -> readings.add(time));
        // Calling finalize on the released controller must not clear the singleton that the newer
        // controller now holds.
        controller.finalize();
        assertSame("the old controller's finalize keeps the new one", next,
                AccelerometerController.getInstance(app, (time, v) -> readings.add(time)));
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, values).setTimestamp(3_000_000L).build());
        // The 3_000_000 ns event reaches only the new listener, as 3 ms.
        assertEquals(List.of("2500 1.5 9.8", 3L), readings);
    }

    @Test
    public void integerOptionImageIsZeroOutsideItsArray() {
        int[] images = {R.drawable.stamp_pass, R.drawable.stamp_fail, R.drawable.icon};
        // With a second argument of 1, the image at index 1 of the array is returned.
        SettingsOptionInteger option = new SettingsOptionInteger(0, 1, images);
        assertEquals(R.drawable.stamp_fail, option.getImageResource());
        option.setIntegerValue(3);
        // A value past the end of the array gives 0.
        assertEquals(0, option.getImageResource());
        option.setIntegerValue(-4);
        // A negative value gives the first image.
        assertEquals(R.drawable.stamp_pass, option.getImageResource());
        option.setImageResourceArray(null);
        // A null array gives 0.
        assertEquals(0, option.getImageResource());
    }

    private static int[] rolls() {
        int[] rolls = new int[10];
        for (int i = 0; i < rolls.length; i++) {
            // With a million sides, ten rolls matching by chance is practically impossible, so the
            // seeding test is not flaky.
            rolls[i] = GameDice.RollDie(1_000_000);
        }
        return rolls;
    }
}
