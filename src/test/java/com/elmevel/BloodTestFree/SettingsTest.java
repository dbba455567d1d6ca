/*
 * Checks the settings grid. The two toggle slots run an animation while on, show a static image
 * when off, and must keep their values in ApplicationData. A company-software slot opens a picker
 * of store searches, two slots are empty, and a last slot opens the website. One long test turns
 * both toggles off and then walks the whole app, checking that every screen's clips stay PREPARED
 * and that no vibration was ever requested. restarted() stands for a new process by clearing
 * ApplicationData and reading it back.
 */
package com.elmevel.BloodTestFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elmevel.lib.activities.CompanySoftwareActivity;
import com.elmevel.lib.utilities.GameDice;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Settings: the sound and vibration toggles, the company's other apps and its website. */
public class SettingsTest extends AppTest {

    @Test
    public void withSoundAndVibrationSwitchedOffNoScreenPlaysOrVibrates() throws Exception {
        Activity settings = start(SettingsActivity.class);
        // b0 is the sound toggle and b1 the vibration toggle, as the images checked in
        // togglesStartOnFlipAndAreStored show.
        settings.findViewById(R.id.b0).performClick();
        settings.findViewById(R.id.b1).performClick();
        // The launch that follows reads the switched-off values from storage.
        reset(ApplicationData.class);

        Activity screen = launchAndWait();
        // The number is how many clips that screen loads; each must still be PREPARED.
        assertSilent(screen, 2);
        screen = next(screen, ApplicationSplashActivity.class);
        assertSilent(screen, 1);
        // 4200 ms covers the app splash's hand-off, which is due by 4000 ms.
        idle(4200);
        screen = next(screen, MenuActivity.class);
        click(screen, "Take the test");
        assertSilent(screen, 1);
        screen = next(screen, NeedleActivity.class);
        screen.findViewById(R.id.ButtonAnimation).performClick();
        // 1500 ms covers the needle's hand-off by 1400 ms after the tap, and 5200 ms covers
        // analyze's hand-off by 5200 ms.
        idle(1500);
        screen = next(screen, AnalyzeActivity.class);
        idle(5200);
        assertSilent(screen, 1);
        // The seed is set before ReportActivity is created, so it rolls an infected result; that
        // is the path that plays the fail stamp and vibrates when allowed, so silence is checked
        // where it matters.
        GameDice.SeedNumbers(1);
        screen = next(screen, ReportActivity.class);
        // 9000 ms covers the six one-second rows, the stamp, and the two seconds before Next
        // appears.
        idle(9000);
        assertTrue(STDManager.getInstance().infected());
        screen.findViewById(R.id.nextButton).performClick();
        assertSilent(screen, 5);
        assertSilent(next(screen, BacteriaActivity.class), 2);
        // Over the whole run, neither a single vibration nor a pattern was ever requested.
        assertEquals(0, vibrator().getMilliseconds());
        assertNull(vibrator().getPattern());
    }

    @Test
    public void togglesStartOnFlipAndAreStored() {
        Activity settings = start(SettingsActivity.class);
        idle(100);
        // Both toggles start on, with their on animation running.
        assertShows(settings, R.id.b0, R.drawable.settings_sounds_on_01, true);
        assertShows(settings, R.id.b1, R.drawable.settings_vibration_on_0, true);

        settings.findViewById(R.id.b0).performClick();
        assertShows(settings, R.id.b0, R.drawable.settings_sounds_off, false);
        // Each toggle is stored on the click: a reload sees sound off while vibration is still on.
        assertFalse(restarted().getSounds());
        assertTrue(restarted().getVibrationOn());
        settings.findViewById(R.id.b1).performClick();
        assertShows(settings, R.id.b1, R.drawable.settings_vibration_off, false);
        assertFalse(restarted().getVibrationOn());

        // A newly created settings screen shows the stored off state, with its animation stopped.
        settings = start(SettingsActivity.class);
        idle(100);
        assertShows(settings, R.id.b0, R.drawable.settings_sounds_off, false);
        assertShows(settings, R.id.b1, R.drawable.settings_vibration_off, false);
        settings.findViewById(R.id.b0).performClick();
        settings.findViewById(R.id.b1).performClick();
        assertShows(settings, R.id.b0, R.drawable.settings_sounds_on_01, true);
        assertShows(settings, R.id.b1, R.drawable.settings_vibration_on_0, true);
        assertTrue(restarted().getSounds());
        assertTrue(restarted().getVibrationOn());
    }

    @Test
    public void companySoftwareOpensEachAppInTheStore() {
        Activity settings = start(SettingsActivity.class);
        assertEquals(R.drawable.settings_company_software, resId(settings.findViewById(R.id.b4)));
        settings.findViewById(R.id.b4).performClick();
        // Each pair is the label shown in the picker and the suffix searched for in the store.
        String[][] apps = {{"Free Light", "freelight"}, {"Swear Box", "swearbox"}, {"G Massage", "gmassage"}, {"Fun Dice", "fundice"}};
        for (String[] software : apps) {
            // Picking finishes the picker, so the click at the end of the loop opens a new one for
            // the next app.
            Activity screen = next(settings, CompanySoftwareActivity.class);
            click(screen, software[0]);
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://search?q=com.elmevel." + software[1], store.getDataString());
            assertTrue(screen.isFinishing());
            settings.findViewById(R.id.b4).performClick();
        }
    }

    @Test
    public void websiteOpensAndTheEmptySlotsDoNothing() {
        Activity settings = start(SettingsActivity.class);
        idle(100);
        for (int slot : new int[] {R.id.b2, R.id.b3}) {
            assertEquals(R.drawable.settings_empty, resId(settings.findViewById(slot)));
            settings.findViewById(slot).performClick();
            // Empty slots start nothing and, as the next lines check, change no stored setting.
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
        assertTrue(restarted().getSounds());
        assertTrue(restarted().getVibrationOn());
        assertEquals(R.drawable.settings_company_website, resId(settings.findViewById(R.id.b5)));
        settings.findViewById(R.id.b5).performClick();
        Intent website = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://www.elmevel.com/", website.getDataString());
    }

    /** What a new start of the app reads back from storage. */
    private ApplicationData restarted() {
        // The checked exception is wrapped so restarted() can be called inside assertions.
        try {
            reset(ApplicationData.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ApplicationData.getInstance(app);
    }

    private static void assertShows(Activity settings, int slot, int firstFrame, boolean running) {
        AnimationDrawable animation = (AnimationDrawable) settings.findViewById(slot).getBackground();
        // Frame 0 tells which drawable is set: the on animation or the single-frame off image.
        assertEquals(firstFrame, shadowOf(animation.getFrame(0)).getCreatedFromResId());
        assertEquals(running, animation.isRunning());
    }

    private static void assertSilent(Activity screen, int clips) throws Exception {
        for (int sound = 0; sound < clips; sound++) {
            // PREPARED means the player was loaded but never started; a started clip would be
            // STARTED or, after its 300 ms, PLAYBACK_COMPLETED.
            assertEquals(ShadowMediaPlayer.State.PREPARED, state(screen, sound));
        }
    }
}
