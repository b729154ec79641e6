/*
 * Opens FullScreen with a "word" extra and checks that the word is shown, that close finishes the
 * screen, and that a two-finger pinch outward enlarges the text while the opposite pinch shrinks
 * it. pinch builds raw multi-pointer MotionEvents and dispatches them straight to the text view.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilerel.translate.all.languages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

    private static FullScreen open(String word) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullScreen.class).putExtra("word", word);
        return Robolectric.buildActivity(FullScreen.class, intent).setup().get();
    }

    @Test
    public void showsTheWordAndCloseReturns() {
        FullScreen screen = open("hola mundo");
        assertEquals("hola mundo", ((TextView) screen.findViewById(R.id.word_text)).getText().toString());
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Two fingers on a line, their distance going from one span to the other in five moves. */
    private static void pinch(TextView view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Puts pointer index 1 into the action bits, so the pointer down and up events refer to
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (int i = 0; i < 8; i++) {
            // Event 0 puts the first finger down, event 1 the second, events 2 to 6 move, and
            // event 7 lifts the second finger.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | second
                    : i == 7 ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
            // The step is clamped to 0..5; for 200 to 800, events 0 and 1 use 200, event 2 uses
            // 320, event 3 uses 440, and events 6 and 7 use 800.
            float span = from + (to - from) * Math.max(0, Math.min(i - 1, 5)) / 5;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Both fingers stay centred on x = 500, so only their distance changes.
            at[0].x = 500 - span / 2;
            at[1].x = 500 + span / 2;
            at[0].y = at[1].y = 300;
            // The first event carries one pointer and every later event carries two.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, action, i == 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            // The event goes back to the pool once dispatched.
            event.recycle();
        }
    }

    @Test
    public void aPinchZoomsTheText() {
        FullScreen screen = open("hola");
        TextView word = screen.findViewById(R.id.word_text);
        float size = word.getTextSize();
        pinch(word, 200, 800);
        // Quadrupling the span must grow the text by more than half.
        assertTrue(word.getTextSize() > size * 1.5f);
        float zoomed = word.getTextSize();
        pinch(word, 800, 200);
        assertTrue(word.getTextSize() < zoomed);
    }
}
