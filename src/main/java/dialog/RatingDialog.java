/*
 * Shows rating_dialog in the NewDialog style. Both buttons go through answer(), differing only in
 * the text written, "rated" or "later". The activity is kept so it can be passed to
 * savePreference.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brilerel.translate.all.languages.R;

import app.util.AppUtils;

/**
 * Asks to rate the app when the main screen is left with back. Either answer is stored as
 * "rating", so the prompt is shown only until the user has answered once.
 */
public final class RatingDialog extends Dialog {
    public final Activity activity;

    public RatingDialog(Activity activity) {
        super(activity, R.style.NewDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_dialog);
        ((Button) findViewById(R.id.rate_button)).setOnClickListener(view -> answer("rated"));
        ((Button) findViewById(R.id.later_button)).setOnClickListener(view -> answer("later"));
    }

    /**
     * Back or a touch outside dismisses the dialog without reaching this method, so in those cases
     * nothing is stored.
     */
    private void answer(String outcome) {
        AppUtils.savePreference(activity, "string", "rating", outcome);
        dismiss();
    }
}
