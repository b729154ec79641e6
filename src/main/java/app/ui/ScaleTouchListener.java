/*
 * Passes every touch on a view to a scale gesture detector, so pinch gestures are recognised
 * there.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

// Forwards touches to the scale gesture detector.
public final class ScaleTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleGestureDetector;

    public ScaleTouchListener(ScaleGestureDetector scaleGestureDetector) {
        this.scaleGestureDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Returning true consumes each event, so the view's own touch handling never runs.
        return true;
    }
}
