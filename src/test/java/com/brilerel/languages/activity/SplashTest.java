/*
 * Checks how the launcher screen hands over to the main screen, moving the fake clock on so the
 * delayed hand-over can run. Whether it waits for a tap depends on the "start" preference, which
 * the first-run tap stores and later runs read.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppUtils;

/**
 * The launcher screen: the start button on a first run, the policy link, the hand-over on later runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private static void assertOpensMainScreen(Splash splash) {
        // Two fake seconds cover the delay before the main screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that each of them is set and ignores any other flags.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
    }

    @Test
    public void firstRunStartButtonStoresStartAndOpensTheMainScreen() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        assertEquals(View.VISIBLE, splash.binding.startText.getVisibility());
        // On a first run nothing starts by itself, even after the two seconds the hand-over needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.binding.startText.performClick();
        // The tap stores "ok" under "start", which is what makes later runs skip the button.
        assertEquals("ok", AppUtils.getStoredPreference(context, "start"));
        assertEquals(View.GONE, splash.binding.startText.getVisibility());
        assertOpensMainScreen(splash);
    }

    @Test
    public void policyLinkOpensItsAddress() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        splash.binding.policyText.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link opens with a plain view intent on the policy address.
        assertEquals("https://policy.example/home", view.getDataString());
    }

    @Test
    public void laterRunsHandOverByThemselves() {
        // Seeding "ok" makes this run behave like any run after the first.
        AppUtils.savePreference(context, "string", "start", "ok");
        Splash splash = Robolectric.setupActivity(Splash.class);
        assertEquals(View.GONE, splash.binding.startText.getVisibility());
        assertOpensMainScreen(splash);
    }
}
