/*
 * Attaches a CameraClickListener to an image view; the mode chooses what a click does.
 */
package app.ui;

import android.widget.ImageView;

import com.brilerel.languages.activity.Camera;

public final class ClickBinder {
    public static void attachClick(final Camera activity, final int selector, ImageView view) {
        view.setOnClickListener(new CameraClickListener(activity, selector));
    }
}
