/*
 * Drives the launcher activity and then the main activity through Robolectric and prints every
 * visible text and described image on each screen as indented plain text. start builds Splash,
 * clicks its start text and lets the main looper run, then builds MainActivity from the intent
 * Splash started; print walks each view tree recursively.
 */
package com.brilerel.languages.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as a user does (kept out of the normal test run): the launcher screen, its start
 * button, the hand-over to the main screen, then prints what the main screen shows.
 * Run with: tools/with-apy.sh mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        System.out.println("Splash shows:");
        print(splash.getWindow().getDecorView(), "  ");
        splash.binding.startText.performClick();
        // Runs what the click posted to the main looper, including work delayed by up to two
        // seconds, so the next activity has been started before it is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Robolectric records the started intent instead of launching it, so the main screen is
        // built here from that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Main screen shows:");
        print(main.get().binding.main.getRoot(), "  ");
    }

    /**
     * Walks depth first, in child order, and children keep the same indent, so the output is a
     * flat list; a hidden or zero-width view is skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        // a view with no width shows nothing, as the word of a hidden icon button
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
