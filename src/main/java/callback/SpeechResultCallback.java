/*
 * Used as the callback of an activity-result launcher. It reads the recognised phrases from the
 * returned Intent and writes the first one into the main input through the activity's binding.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brilerel.languages.activity.MainActivity;

import java.util.ArrayList;

/**
 * Receives the speech recogniser's answer for the main screen and puts the best match (the first
 * result) into the input.
 */
public final class SpeechResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public SpeechResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled recognition, or an OK result that carries no Intent, leaves the input
        // untouched.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // The extra may be missing or empty; only a non-empty list replaces the text, e.g.
        // ["hello", "hallo"] sets "hello".
        if (matches != null && !matches.isEmpty()) {
            activity.binding.main.inputtext.setText(matches.get(0));
        }
    }
}
