/*
 * Runnable that does one deferred action on the main screen, picked by its construction id. All of
 * its work reads and writes that activity's fields and views. The activity controls when it runs.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brilerel.languages.activity.MainActivity
import app.util.AppUtils

class MainActivityTask(
    private val activity: MainActivity,
    private val id: Int
) : Runnable {
    override fun run() {
        // id 0 puts the clipboard text in the input and shows the keyboard. id 1 resets the back
        // flag. Any other id clears the button tints and shows a toast.
        when (id) {
            0 -> {
                // Pasting happens only when the stored "clipservice" preference parses to true;
                // any other stored value reads as false.
                val isClipService = AppUtils.getStoredPreference(activity, "clipservice").toBoolean()
                if (isClipService) {
                    // Everything thrown while reading the clipboard is caught and ignored, so the
                    // focus and keyboard step below still runs.
                    try {
                        val clipboard =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = clipboard.primaryClip
                        if (clip != null) {
                            // Only the first clip item is read. Empty text is skipped; other text
                            // fills the input and clicks translate at once.
                            val item = clip.getItemAt(0)
                            if (item != null) {
                                item?.text?.toString()?.let { text ->
                                    if (text.toString().length > 0) {
                                        activity.binding.main.inputtext.setText(text)
                                        activity.binding.main.translate.callOnClick()
                                    }
                                }

                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
                // The initialized flag is cleared after the first run, so the keyboard opens only
                // once. If nothing has focus, a new unattached View is passed to showSoftInput.
                if (activity.initialized) {
                    activity.binding.main.inputtext.requestFocus()
                    // Throws IllegalStateException if the view model is still null, before the
                    // keyboard is shown.
                    checkNotNull(activity.viewModel)
                    val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboard.showSoftInput(
                        activity.currentFocus ?: View(activity),
                        0
                    )
                    activity.initialized = false
                }
            }
            1->{
                activity.backPressedOnce = false
            }
            else ->{
                activity.apply {
                    binding.main.ivSpeakOutputMain.colorFilter = null
                    binding.main.ivSpeakInput.colorFilter = null
                    showToast("Complete")
                }

            }
        }

    }
}
