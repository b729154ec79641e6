/*
 * Handles the two splash-screen clicks. The start button records that the user has started, hides
 * its label and lets the splash continue. Any other mode opens the policy page.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brilerel.languages.activity.Splash;

import app.util.AppUtils;
import collect.SplashBinding;

// Handles the clicks of the splash screen; mode selects the action.
public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final Splash splash;

    public SplashClickListener(Splash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Splash splash = this.splash;
                // The "start" marker is written before proceed runs, so it is already set whatever
                // proceed does next.
                AppUtils.savePreference(splash, "string", "start", "ok");
                SplashBinding binding = splash.binding;
                ((TextView) binding.startText).setVisibility(View.GONE);
                splash.proceed();
                break;
            }
            default: {
                Activity activity = this.splash;
                // ACTION_VIEW on a web URI goes to whichever app handles links.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home"));
                activity.startActivity(viewIntent);
                break;
            }
        }
    }
}
