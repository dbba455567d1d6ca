/*
 * Follows the app from the launcher through the company splash, which types the app name, then the
 * app splash and the menu. It also checks the launch counter, which sends the second launch to the
 * rate-app screen instead of the app splash. Each test starts as a fresh install. Where a test
 * needs a later launch, it clears ApplicationData so the count is read back from storage, as a new
 * process would. The last test calls RateApp directly to pin down which remind-me and rated
 * settings stop the prompt.
 */
package com.elmevel.BloodTestFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.elmevel.lib.activities.RateApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: both splashes, the menu, the launch count and the rate-app screen. */
public class LaunchTest extends AppTest {
    /**
     * Clip ids in the company splash's SimpleAudio.
     */
    private static final int SOUND_KEYBOARD_TYPE = 0;
    private static final int SOUND_BUTTON_CLICK = 1;
    private static final String MARKET = "market://details?id=com.elmevel.BloodTestFree";

    @Test
    public void companySplashTypesTheNameThenPressesStart() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof CompanySplashActivity);
        EditText box = splash.findViewById(R.id.app_name_box);
        List<String> shown = new ArrayList<>();
        // Polls every 20 ms, for at most 8000 ms, until the splash's result code becomes
        // RESULT_OK.
        for (int i = 0; i < 400 && shadowOf(splash).getResultCode() != Activity.RESULT_OK; i++) {
            idle(20);
            String text = box.getText().toString();
            // Each new non-empty text is recorded once, so a text held over several polls is not
            // repeated, and the keyboard clip must be playing whenever the text changes.
            if (!text.isEmpty() && !shown.contains(text)) {
                shown.add(text);
                assertTrue(playing(splash, SOUND_KEYBOARD_TYPE));
            }
        }
        List<String> prefixes = new ArrayList<>();
        for (int i = 1; i <= "Blood Test Free".length(); i++) {
            prefixes.add("Blood Test Free".substring(0, i));
        }
        // The name must grow one character at a time, in order, with no skipped or deleted
        // characters.
        assertEquals(prefixes, shown);
        assertTrue(playing(splash, SOUND_BUTTON_CLICK));
        // Once the button clip plays, the app splash must start within 200 ms.
        opensInTime(splash, 0, 200, ApplicationSplashActivity.class);
    }

    /** What the README's start command runs: from the launcher through both splashes to the menu. */
    @Test
    public void launcherRunsThroughBothSplashesToTheMenu() throws Exception {
        Activity splash = next(launchAndWait(), ApplicationSplashActivity.class);
        assertEquals(R.drawable.blood_test_splash_free, resId(splash.findViewById(R.id.ApplicationSplashActivityLayout)));
        assertTrue(playing(splash, 0));
        // The app splash lasts between 3800 and 4000 ms before the menu starts.
        opensInTime(splash, 3800, 200, MenuActivity.class);
    }

    @Test
    public void menuTakesTheTestOrOpensOptions() throws Exception {
        Activity menu = start(MenuActivity.class);
        click(menu, "Options");
        next(menu, SettingsActivity.class);
        // Options opens settings on top of the menu, which stays open, while Take the test plays
        // clip 0 and finishes the menu.
        assertFalse(menu.isFinishing());
        click(menu, "Take the test");
        assertTrue(playing(menu, 0));
        next(menu, NeedleActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void launchesAreCountedAndStoredSoTheSecondAsksForARating() throws Exception {
        next(launchAndWait(), ApplicationSplashActivity.class);
        // Clearing the singleton makes the next launch read the stored count, as a new process
        // would.
        reset(ApplicationData.class);
        // The second launch shows the rate-app screen in place of the app splash.
        next(launchAndWait(), RateAppActivity.class);
        reset(ApplicationData.class);
        // Reading the count after another clear proves that both increments reached storage, not
        // only memory.
        assertEquals(2, ApplicationData.getInstance(app).getNumberOfTimesApplicationLaunched());
    }

    @Test
    public void rateAppScreenButtons() throws Exception {
        next(launchAndWait(), ApplicationSplashActivity.class);
        Activity rate = next(launchAndWait(), RateAppActivity.class);
        rate.findViewById(R.id.remind_me_button).performClick();
        // Remind me goes on to the menu, and the prompt returns on the next launch.
        next(rate, MenuActivity.class);

        rate = next(launchAndWait(), RateAppActivity.class);
        rate.findViewById(R.id.rate_app_button).performClick();
        // Rate opens the store page and finishes the rate screen.
        assertEquals(MARKET, shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());

        rate = next(launchAndWait(), RateAppActivity.class);
        rate.findViewById(R.id.send_email_button).performClick();
        // Email first asks for confirmation in a dialog; its positive button, once the looper
        // runs, also opens the store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(MARKET, shadowOf(rate).getNextStartedActivity().getDataString());

        rate = next(launchAndWait(), RateAppActivity.class);
        rate.findViewById(R.id.rated_already_button).performClick();
        // After Rated already, the next launch goes back to the app splash, so the prompt stops
        // for good.
        next(rate, MenuActivity.class);
        next(launchAndWait(), ApplicationSplashActivity.class);
    }

    @Test
    public void rateAppRules() {
        RateApp rate = new RateApp(app, "Blood Test Free");
        assertFalse(rate.showRateAppActivity(1));
        // With nothing chosen, the prompt is due from the second launch on.
        assertTrue(rate.showRateAppActivity(2));
        rate.setRemindMe(RateApp.REMIND_ME_YES);
        rate.setRemindMe(7);
        // A value other than the REMIND_ME constants does not replace the stored choice: a new
        // RateApp still reads REMIND_ME_YES from storage.
        assertEquals(RateApp.REMIND_ME_YES, new RateApp(app, "Blood Test Free").getRemindMe());
        assertTrue(rate.showRateAppActivity(2));
        rate.setRemindMe(RateApp.REMIND_ME_NO);
        // Choosing no reminder stops the prompt, as a new RateApp reading storage shows.
        assertFalse(new RateApp(app, "Blood Test Free").showRateAppActivity(2));
        rate.setRemindMe(RateApp.REMIND_ME_NOT_SELECTED);
        rate.setAppRatedYet(true);
        // Marking the app as rated stops the prompt even when no remind choice is stored.
        assertFalse(new RateApp(app, "Blood Test Free").showRateAppActivity(2));
    }
}
