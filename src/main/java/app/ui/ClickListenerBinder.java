/*
 * Attaches a new MainClickListener carrying the given action code to the image button, replacing
 * any earlier click listener.
 */
package app.ui;

import android.widget.ImageView;

import com.brilerel.languages.activity.MainActivity;

public final class ClickListenerBinder {
    public static void bind(MainActivity activity, int action, ImageView button) {
        button.setOnClickListener(new MainClickListener(activity, action));
    }
}
