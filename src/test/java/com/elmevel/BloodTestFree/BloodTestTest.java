/*
 * Drives the test flow's four screens one at a time and checks what each shows, plays and vibrates
 * at given moments of simulated time. It then checks STDManager's random results and its bacteria
 * sprite array directly. Screen tests start an activity, idle the main looper up to the moment an
 * effect is due, and read Robolectric shadows for animations, media players and the vibrator. The
 * report test seeds GameDice before creating the screen, so the six results, and with them the
 * stamp and sounds, repeat on every run. Results live in the STDManager singleton, which AppTest
 * clears, so a test that sets nothing sees all six happy sprites.
 */
package com.elmevel.BloodTestFree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elmevel.lib.utilities.GameDice;

import java.util.Arrays;

import org.junit.Test;

/** The test itself: needle, analyze, report and bacteria screens, and the results behind them. */
public class BloodTestTest extends AppTest {
    /** GameDice seeds whose six rolls give two positives (seed 1) and none (seed 7). */
    private static final long INFECTED_SEED = 1;
    private static final long CLEAN_SEED = 7;
    /**
     * Row order matches the STDManager result array: index i of this array and of each image array
     * below belongs to result i.
     */
    private static final int[] ROWS = {R.id.std1, R.id.std2, R.id.std3, R.id.std4, R.id.std5, R.id.std6};
    private static final int[] POSITIVE = {R.drawable.report_mono_pos, R.drawable.report_trich_pos,
            R.drawable.report_gon_pos, R.drawable.report_chlam_pos, R.drawable.report_syp_pos, R.drawable.report_herp_pos};
    private static final int[] NEGATIVE = {R.drawable.report_mono_neg, R.drawable.report_trich_neg,
            R.drawable.report_gon_neg, R.drawable.report_chlam_neg, R.drawable.report_syp_neg, R.drawable.report_herp_neg};
    private static final int[] BACTERIA = {R.drawable.bacteria_mono, R.drawable.bacteria_trich,
            R.drawable.bacteria_gonorrhea, R.drawable.bacteria_chlamydia, R.drawable.bacteria_syphilis, R.drawable.bacteria_herpes};
    private static final int HAPPY = R.drawable.bacteria_happy;
    /**
     * Filler image placed beside the bacteria sprites whenever any result is positive.
     */
    private static final int UNHAPPY = R.drawable.blood_unhappy;

    @Test
    public void needleTapVibratesAndAnimatesThenAnalyzes() {
        Activity needle = start(NeedleActivity.class);
        View button = needle.findViewById(R.id.ButtonAnimation);
        // A first tap starts the needle animation and a 200 ms vibration together.
        button.performClick();
        assertTrue(((AnimationDrawable) button.getBackground()).isRunning());
        assertTrue(vibrator().isVibrating());
        assertEquals(200, vibrator().getMilliseconds());
        // After 700 ms the vibration has ended, but the screen has not moved on yet.
        idle(700);
        assertFalse(vibrator().isVibrating());
        button.performClick();
        assertFalse("a tap during the animation is ignored", vibrator().isVibrating());
        // Counting the 700 ms already idled, the analyze screen must not appear before 1300 ms
        // after the tap and must appear by 1400 ms.
        opensInTime(needle, 600, 100, AnalyzeActivity.class);
    }

    @Test
    public void analyzePlaysSoundPatternAndAnimationThenReports() throws Exception {
        Activity analyze = start(AnalyzeActivity.class);
        // Idling 100 ms lets the screen's first posted work run before the sound, vibration
        // pattern and animation are checked.
        idle(100);
        assertTrue(playing(analyze, 0));
        assertEquals(40, vibrator().getPattern().length);
        // A repeat of -1 means the 40-entry pattern plays once.
        assertEquals(-1, vibrator().getRepeat());
        assertTrue(((AnimationDrawable) analyze.findViewById(R.id.AnalyzeAnimation).getBackground()).isRunning());
        // Counting the first 100 ms, nothing may start before 4900 ms and the report must start by
        // 5200 ms.
        opensInTime(analyze, 4800, 300, ReportActivity.class);
    }

    @Test
    public void reportShowsEachRowThenTheStampThenNext() throws Exception {
        for (long seed : new long[] {INFECTED_SEED, CLEAN_SEED}) {
            // Seeding before the screen is created fixes the results it rolls when it starts,
            // which are read back on the next lines.
            GameDice.SeedNumbers(seed);
            Activity report = start(ReportActivity.class);
            STDData[] results = STDManager.getInstance().getSTDArray();
            for (int i = 0; i < ROWS.length; i++) {
                // Rows are revealed one per second: each is hidden before the next 1000 ms, shown
                // after it, and its clip 0 is playing.
                assertEquals(View.INVISIBLE, report.findViewById(ROWS[i]).getVisibility());
                idle(1000);
                assertEquals(View.VISIBLE, report.findViewById(ROWS[i]).getVisibility());
                // The image set is chosen by result i; for example, a positive result 2 must show
                // report_gon_pos.
                assertEquals((results[i].isPositive() ? POSITIVE : NEGATIVE)[i], resId(report.findViewById(ROWS[i])));
                assertTrue(playing(report, 0));
            }
            boolean infected = seed == INFECTED_SEED;
            assertEquals(infected, STDManager.getInstance().infected());
            // The stamp comes one second after the sixth row: fail with clip 2 and a vibration if
            // any result is positive, pass with clip 3 and no vibration otherwise.
            idle(1000);
            assertEquals(infected ? R.drawable.stamp_fail : R.drawable.stamp_pass, resId(report.findViewById(R.id.stamp)));
            assertTrue(playing(report, infected ? 2 : 3));
            assertEquals(infected, vibrator().isVibrating());
            View nextButton = report.findViewById(R.id.nextButton);
            // The Next button stays hidden for one more second and appears after the second.
            idle(1000);
            assertEquals(View.INVISIBLE, nextButton.getVisibility());
            idle(1000);
            assertEquals(View.VISIBLE, nextButton.getVisibility());
            int[] at = new int[2];
            nextButton.getLocationInWindow(at);
            int height = nextButton.getHeight();
            // Passing 0, 0 means UNSPECIFIED on both axes, so the measured height is the height
            // the button wants. If that equals its laid-out height, the layout did not squeeze it,
            // and the bottom bound shows the window does not cut it off.
            nextButton.measure(0, 0);
            assertTrue("Next shows whole", height == nextButton.getMeasuredHeight()
                    && at[1] + height <= report.getWindow().getDecorView().getHeight());
            nextButton.performClick();
            // next consumes the started intent, so the second seed's pass begins with an empty
            // start queue.
            next(report, BacteriaActivity.class);
        }
    }

    @Test
    public void bacteriaShowsTheResultsAndATapOpensTheMenu() throws Exception {
        Activity bacteria = start(BacteriaActivity.class);
        // sorted compares which images appear, not where they are placed; with no positives, clip
        // 1 plays.
        assertEquals(sorted(HAPPY, HAPPY, HAPPY, HAPPY, HAPPY, HAPPY), sprites(bacteria));
        assertTrue(playing(bacteria, 1));

        // The result is marked positive in the shared singleton, which the next BacteriaActivity
        // reads when it is created.
        STDManager.getInstance().getSTDArray()[4].setPositive(true);
        bacteria = start(BacteriaActivity.class);
        assertEquals(sorted(BACTERIA[4], BACTERIA[4], BACTERIA[4], UNHAPPY, UNHAPPY, UNHAPPY), sprites(bacteria));
        // With a positive result, clip 0 plays instead of clip 1.
        assertTrue(playing(bacteria, 0));
        ((ViewGroup) bacteria.findViewById(android.R.id.content)).getChildAt(0).performClick();
        next(bacteria, MenuActivity.class);
        // Tapping the content view opens the menu and finishes the bacteria screen.
        assertTrue(bacteria.isFinishing());
    }

    @Test
    public void resultsAreRolledAtOneInFour() {
        STDManager manager = STDManager.getInstance();
        int positives = 0;
        // Each of 2000 rolls of six results gives 12000 draws in all. A one-in-four chance expects
        // 3000 positives, and the 0.02 tolerance accepts any rate from 0.23 to 0.27.
        for (int roll = 0; roll < 2000; roll++) {
            manager.randomlyCreateResults();
            for (STDData result : manager.getSTDArray()) {
                positives += result.isPositive() ? 1 : 0;
            }
        }
        assertEquals(0.25, positives / 12000.0, 0.02);
        // clearInfections sets all six results back to negative.
        manager.clearInfections();
        assertFalse(manager.infected());
    }

    @Test
    public void bacteriaArrayForNoneOneTwoAndMorePositives() {
        STDManager manager = STDManager.getInstance();
        assertArrayEquals(new int[] {HAPPY, HAPPY, HAPPY, HAPPY, HAPPY, HAPPY}, manager.getBacteriaArray());
        STDData[] results = manager.getSTDArray();
        results[1].setPositive(true);
        // The six slots are shared among positives: one positive takes three slots, two take two
        // each, three take one each, four take one each, and unhappy fills whatever is left.
        assertEquals(sorted(BACTERIA[1], BACTERIA[1], BACTERIA[1], UNHAPPY, UNHAPPY, UNHAPPY), sorted(manager.getBacteriaArray()));
        results[3].setPositive(true);
        assertEquals(sorted(BACTERIA[1], BACTERIA[1], BACTERIA[3], BACTERIA[3], UNHAPPY, UNHAPPY), sorted(manager.getBacteriaArray()));
        results[5].setPositive(true);
        assertEquals(sorted(BACTERIA[1], BACTERIA[3], BACTERIA[5], UNHAPPY, UNHAPPY, UNHAPPY), sorted(manager.getBacteriaArray()));
        results[0].setPositive(true);
        assertEquals(sorted(BACTERIA[0], BACTERIA[1], BACTERIA[3], BACTERIA[5], UNHAPPY, UNHAPPY), sorted(manager.getBacteriaArray()));
    }

    /**
     * Collects each row's background resource and returns them sorted, so the placement order does
     * not matter.
     */
    private static String sprites(Activity bacteria) {
        int[] shown = new int[ROWS.length];
        for (int i = 0; i < ROWS.length; i++) {
            shown[i] = resId(bacteria.findViewById(ROWS[i]));
        }
        return sorted(shown);
    }

    private static String sorted(int... images) {
        // A clone is sorted so the caller's array, such as one returned by getBacteriaArray, is
        // left as it was.
        int[] copy = images.clone();
        Arrays.sort(copy);
        return Arrays.toString(copy);
    }
}
