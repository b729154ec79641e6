/*
 * Runs one of two delayed actions, chosen by which constructor built it. The splash variant stops
 * the animation and starts the main screen in a fresh task. The adapter variant restores the speak
 * icon for the last spoken message and shows a toast.
 */
package app.ui;

import android.content.Intent;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.brilerel.languages.activity.MainActivity;
import com.brilerel.languages.activity.Splash;
import com.brilerel.translate.all.languages.R;

import app.adapter.ConversationAdapter;
import collect.SplashBinding;

// Runs the splash hand-over or resets the speak icon after speech, by mode.
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(Splash splash) {
        this.mode = 0;
        this.target = splash;
    }

    public DelayedTask(ConversationAdapter adapter) {
        this.mode = 1;
        this.target = adapter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Splash splash = (Splash) target;
                SplashBinding binding = splash.binding;
                ((LottieAnimationView) binding.lottieView).cancelAnimation();
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, the splash
                // screen included, so pressing back does not return to it.
                Intent intent = new Intent(splash, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                splash.startActivity(intent);
                break;
            }
            default: {
                ConversationAdapter adapter = (ConversationAdapter) target;
                // The icon colour follows the direction of the message at lastPosition. When
                // speakIcon is null, only the toast appears.
                if (adapter.history.get(adapter.lastPosition).getLeftToRight()) {
                    ImageView imageView = adapter.speakIcon;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_speak_black);
                    }
                } else {
                    ImageView imageView = adapter.speakIcon;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_speak_white);
                    }
                }
                adapter.showToast("Complete");
                break;
            }
        }
    }
}
