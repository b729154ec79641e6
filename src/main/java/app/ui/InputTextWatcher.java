/*
 * Watches the main input field, reacting only in afterTextChanged: once the trimmed text is
 * non-empty, it makes the clear button visible through the activity's binding.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brilerel.languages.activity.MainActivity;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Watches the main input text to show the clear button.
 */
public final class InputTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public InputTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty callbacks: all the work waits for afterTextChanged, when the Editable holds the final
     * text.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * This watcher only shows the clear button; it never hides it again, and onClearButton does
     * that.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Show the clear button once the input holds non-blank text
        if (StringsKt.trim(editable.toString()).toString().length() > 0) {
            // Reached for text such as " hi ", which trims to "hi" of length 2. Text of only
            // spaces trims to length 0 and leaves the button as it is.
            MainBinding mainBinding = activity.binding;
            if (mainBinding != null) {
                mainBinding.main.clearInput.setVisibility(View.VISIBLE);
                return;
            }
            // Reached while the activity's binding is still unset. This call always throws; the
            // throw after it only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
