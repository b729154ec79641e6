/*
 * Handles taps on the main translation screen by reading and changing state held on MainActivity:
 * its binding, the chosen input and output LanguageModel values, and the current TranslationTable.
 * Some actions only open another screen. Others speak, copy or share what the text views show, and
 * action 16 starts a translation through MainViewModel, with a TranslationResultHandler built from
 * the activity. The switch, clear and favourite actions rewrite the activity's fields and the
 * table in place, so later taps see the changed values. Reads of binding, inputLanguage and
 * outputLanguage throw UninitializedPropertyAccessException when the field is null, while a null
 * translationTable only selects a fallback or makes the tap do nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brilerel.languages.activity.Camera;
import com.brilerel.languages.activity.Conversation;
import com.brilerel.languages.activity.Favourite;
import com.brilerel.languages.activity.FullScreen;
import com.brilerel.languages.activity.History;
import com.brilerel.languages.activity.LanguageScreen;
import com.brilerel.languages.activity.MainActivity;
import com.brilerel.languages.activity.Setting;
import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import app.translate.MainViewModel;
import app.util.AppUtils;

/**
 * Routes every click on the main screen to one behaviour, chosen by the action code given at
 * construction. Each handler reads the activity's binding, inputLanguage, outputLanguage and
 * translationTable at click time, so it always sees their current values.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Picks the single behaviour this listener runs and never changes after construction, so each
     * button needs its own listener instance.
     */
    public final int action;
    /**
     * The listener keeps this activity reachable for as long as the button holds the listener.
     */
    public final MainActivity activity;

    /**
     * Neither argument is checked here; a null activity fails only when a click arrives, and an
     * unusual action code is only resolved inside onClick.
     */
    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Hides the keyboard through the view model before opening the drawer from the start edge,
     * which is the left in left-to-right layouts and the right in right-to-left ones.
     */
    private final void onOpenDrawer() {
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().hideKeyboard(mainActivity);
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.openDrawer(Gravity.START);
        } else {
            // Intrinsics always throws here, so the throw null after it is never reached; the same
            // pair recurs below for every field that must be set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * A loaded translationTable takes precedence over inputLanguage, so after a language switch it
     * listens in the table's current input code.
     */
    private final void onInputMicrophone() {
        MainActivity mainActivity = this.activity;
        // Set before any lookup, so the flag is already false even when the method goes on to
        // throw for a missing inputLanguage.
        mainActivity.shouldRefresh = false;
        TranslationTable translationTable = mainActivity.translationTable;
        if (translationTable != null) {
            mainActivity.startSpeechRecognition(translationTable.getInputCode());
            return;
        }
        LanguageModel languageModel = mainActivity.inputLanguage;
        if (languageModel != null) {
            mainActivity.startSpeechRecognition(languageModel.getLanguageCode());
            return;
        }
        // Reached only when both the table and inputLanguage are null.
        Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 17 each have their own case; break and return both just end the click, since
        // nothing follows the switch.
        switch (this.action) {
            case 0:
                onOpenDrawer();
                break;
            case 1:
                onInputMicrophone();
                break;
            case 2:
                onShareButton();
                break;
            case 3:
                onCopyOutput();
                break;
            case 4:
                onFullScreenButton();
                break;
            // Speaks the output view's current text, passing 1 as the last argument where the
            // input speech in case 6 passes 0.
            case 5: {
                MainActivity mainActivity = this.activity;
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String outputWord = mainBinding.main.outputText.getText().toString();
                // Stays null when no table is loaded, so speakText then gets a null language; case
                // 6 instead falls back to inputLanguage.
                String outputCode = null;
                TranslationTable translationTable = mainActivity.translationTable;
                if (translationTable != null) {
                    outputCode = translationTable.getOutputCode();
                }
                mainActivity.speakText(outputWord, outputCode, 1);
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence inputText = mainBinding.main.inputtext.getText();
                // Nothing happens for empty input, but whitespace counts as text, so a single
                // space is still passed to speakText.
                if (inputText.length() > 0) {
                    // A loaded table supplies its input code; without one the fallback uses
                    // inputLanguage's supported code, not the plain language code that the
                    // microphone fallback uses.
                    TranslationTable translationTable = mainActivity.translationTable;
                    if (translationTable != null) {
                        String language = translationTable.getInputCode();
                        mainBinding = mainActivity.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainActivity.speakText(mainBinding.main.inputtext.getText().toString(), language, 0);
                        break;
                    }
                    mainBinding = mainActivity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String inputWord = mainBinding.main.inputtext.getText().toString();
                    LanguageModel languageModel = mainActivity.inputLanguage;
                    if (languageModel != null) {
                        mainActivity.speakText(inputWord, languageModel.getSupportedLangCode(), 0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                    throw null;
                }
                return;
            }
            case 7:
                onFavButton();
                break;
            case 8: {
                MainActivity mainActivity = this.activity;
                // The type extra uses the same strings as the preference keys that
                // onLanguageSwitch writes: Translate From here, Translate To in case 9.
                mainActivity.startActivity(new Intent(mainActivity, LanguageScreen.class).putExtra("type", "Translate From"));
                break;
            }
            case 9: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, LanguageScreen.class).putExtra("type", "Translate To"));
                break;
            }
            case 10:
                onConversation();
                break;
            case 11:
                onCamera();
                break;
            case 12:
                onHistory();
                break;
            case 13:
                onFavourites();
                break;
            case 14:
                onSetting();
                break;
            case 15:
                onLanguageSwitch();
                break;
            case 16: {
                MainActivity mainActivity = this.activity;
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The star is reset to white before the empty-input check, so a tap with empty
                // input still clears the favourite icon while it shows the toast.
                mainBinding.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_white);
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only an empty string is rejected; text made only of spaces goes on to
                // translation.
                if (mainBinding.main.inputtext.getText().toString().length() == 0) {
                    mainActivity.showToast("Enter Text First");
                    return;
                }
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar shows until TranslationResultHandler handles the result.
                mainBinding.main.progressMain.setVisibility(View.VISIBLE);
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The previous result is hidden while the new translation runs, so only the
                // progress bar shows in its place.
                mainBinding.main.outputview.setVisibility(View.GONE);
                mainActivity.getViewModel().hideKeyboard(mainActivity);
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing focus leaves the typed text in place; it is read again just below as
                // the text to translate.
                mainBinding.main.inputtext.clearFocus();
                MainViewModel viewModel = mainActivity.getViewModel();
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String inputWord = mainBinding.main.inputtext.getText().toString();
                LanguageModel languageModel = mainActivity.inputLanguage;
                if (languageModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                    throw null;
                }
                // Codes come from inputLanguage and outputLanguage, not from translationTable, so a
                // new translation always uses the languages chosen on screen.
                String languageCode = languageModel.getLanguageCode();
                LanguageModel outputLanguageModel = mainActivity.outputLanguage;
                if (outputLanguageModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                    throw null;
                }
                // Nothing here waits for the result; once this call returns the click is finished,
                // and the handler built from the activity deals with whatever comes back.
                viewModel.translateWord(inputWord, languageCode, outputLanguageModel.getLanguageCode(), new TranslationResultHandler(mainActivity));
                return;
            }
            case 17:
                onClearButton();
                break;
            // Any code not matched above, negative ones included, opens the camera screen directly
            // and, unlike onCamera, leaves the drawer as it is.
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, Camera.class));
                break;
            }
        }
    }

    /**
     * Passes whatever the output view shows, an empty string included, and shows the Copied toast
     * each time without checking the result.
     */
    private final void onCopyOutput() {
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewModel.copyToClipboard(mainBinding.main.outputText.getText().toString());
        mainActivity.showToast("Copied");
    }

    /**
     * Closes the drawer before starting the conversation screen; onCamera, onSetting, onHistory
     * and onFavourites repeat this pattern, each with its own screen.
     */
    private final void onConversation() {
        MainActivity mainActivity = this.activity;
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            mainActivity.startActivity(new Intent(mainActivity, Conversation.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final void onCamera() {
        MainActivity mainActivity = this.activity;
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            mainActivity.startActivity(new Intent(mainActivity, Camera.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Shares the output text as plain text through the system chooser with a fixed subject,
     * titling the chooser with the applink string resource; empty output is shared as well.
     */
    private final void onShareButton() {
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String outputWord = mainBinding.main.outputText.getText().toString();
        // The literal action and extra names are the values of Intent.ACTION_SEND,
        // Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Use this amazing translator to overcome language barrier");
        intent.putExtra("android.intent.extra.TEXT", outputWord);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getResources().getString(R.string.applink)));
    }

    private final void onSetting() {
        MainActivity mainActivity = this.activity;
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            mainActivity.startActivity(new Intent(mainActivity, Setting.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final void onHistory() {
        MainActivity mainActivity = this.activity;
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            mainActivity.startActivity(new Intent(mainActivity, History.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final void onFavourites() {
        MainActivity mainActivity = this.activity;
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            mainActivity.startActivity(new Intent(mainActivity, Favourite.class));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Resets the screen to an empty translation: speech stops first, then the input, both labels,
     * the table and the output are cleared in that order, and the keyboard is hidden last.
     */
    private final void onClearButton() {
        MainActivity mainActivity = this.activity;
        mainActivity.stopSpeaking();
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            // Hidden here; InputTextWatcher shows it again once non-blank text is typed.
            mainBinding.main.clearInput.setVisibility(View.GONE);
            mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                mainBinding.main.inputtext.getText().clear();
                mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    TextView textView = mainBinding.main.leftlng;
                    // If inputLanguage is null the exception comes after the input text is already
                    // cleared, leaving the table and the output view as they were.
                    LanguageModel languageModel = mainActivity.inputLanguage;
                    if (languageModel != null) {
                        textView.setText(languageModel.getLanguageName());
                        mainBinding = mainActivity.binding;
                        if (mainBinding != null) {
                            // Both labels are set again from the current language fields, so they
                            // show the chosen languages once the table is dropped.
                            textView = mainBinding.main.rightlng;
                            LanguageModel outputLanguageModel = mainActivity.outputLanguage;
                            if (outputLanguageModel != null) {
                                textView.setText(outputLanguageModel.getLanguageName());
                                // Dropping the table makes the microphone and input speech fall
                                // back to inputLanguage, and makes the favourite button do nothing
                                // until a new table is set.
                                mainActivity.translationTable = null;
                                mainBinding = mainActivity.binding;
                                if (mainBinding != null) {
                                    // The output view is hidden and emptied together with the
                                    // dropped table, so no earlier result stays beside the empty
                                    // input.
                                    mainBinding.main.outputview.setVisibility(View.GONE);
                                    mainBinding = mainActivity.binding;
                                    if (mainBinding != null) {
                                        mainBinding.main.outputText.setText("");
                                        mainActivity.getViewModel().hideKeyboard(mainActivity);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Swaps the two languages and, when a translation is loaded, its texts and codes. Example:
     * input en with text hello and output fr with bonjour becomes input fr with bonjour and output
     * en with hello.
     */
    private final void onLanguageSwitch() {
        MainActivity mainActivity = this.activity;
        // One Animation instance is started on both labels, so they play it together.
        Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_right_left);
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.main.leftlng.startAnimation(animation);
            mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                mainBinding.main.rightlng.startAnimation(animation);
                // Both old values are captured before either field is written; without these
                // locals the second assignment would copy the new input back and both sides would
                // end up with the same language.
                final LanguageModel oldInput = mainActivity.inputLanguage;
                if (oldInput != null) {
                    final LanguageModel oldOutput = mainActivity.outputLanguage;
                    if (oldOutput != null) {
                        mainActivity.inputLanguage = oldOutput;
                        mainActivity.outputLanguage = oldInput;
                        // Stored as the language screen stores a pick, so onResume keeps the swap.
                        AppUtils.savePreference(mainActivity, "string", "Translate From", oldOutput.getLanguageName());
                        AppUtils.savePreference(mainActivity, "string", "Translate To", oldInput.getLanguageName());
                        mainBinding = mainActivity.binding;
                        if (mainBinding != null) {
                            mainBinding.main.leftlng.setText(oldOutput.getLanguageName());
                            mainBinding = mainActivity.binding;
                            if (mainBinding != null) {
                                mainBinding.main.rightlng.setText(oldInput.getLanguageName());
                                // With no table loaded only the fields, the preferences and the
                                // two labels change; the text views keep their contents.
                                TranslationTable translationTable = mainActivity.translationTable;
                                if (translationTable != null) {
                                    mainBinding = mainActivity.binding;
                                    if (mainBinding != null) {
                                        mainBinding.main.inputtext.setText(translationTable.getOutputText());
                                        mainBinding = mainActivity.binding;
                                        if (mainBinding != null) {
                                            mainBinding.main.outputText.setText(translationTable.getInputText());
                                            mainBinding = mainActivity.binding;
                                            if (mainBinding != null) {
                                                // The output panel's language label gets the old
                                                // input name, which is now the output language.
                                                mainBinding.main.outputLanguage.setText(oldInput.getLanguageName());
                                                // The table is swapped in memory only, and this
                                                // method writes nothing to the database.
                                                String tmp = translationTable.getInputText();
                                                translationTable.setInputText(translationTable.getOutputText());
                                                translationTable.setOutputText(tmp);
                                                // tmp is reused for the codes; they must be swapped
                                                // along with the texts because the microphone and
                                                // input speech read getInputCode and output speech
                                                // reads getOutputCode from this table.
                                                tmp = translationTable.getInputCode();
                                                translationTable.setInputCode(translationTable.getOutputCode());
                                                translationTable.setOutputCode(tmp);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final void onFullScreenButton() {
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        MainBinding mainBinding = mainActivity.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Opens the full-screen view with the output text under the word extra; empty output is
        // passed as an empty string.
        String outputWord = mainBinding.main.outputText.getText().toString();
        mainActivity.startActivity(new Intent(mainActivity, FullScreen.class).putExtra("word", outputWord));
    }

    /**
     * Flips the loaded translation's favourite flag, its star icon and the stored row found by id
     * together; with no table, for example right after onClearButton, the tap does nothing.
     */
    private final void onFavButton() {
        MainActivity mainActivity = this.activity;
        TranslationTable translationTable = mainActivity.translationTable;
        if (translationTable != null) {
            MainBinding mainBinding;
            if (translationTable.isFavourite()) {
                translationTable.setFavourite(false);
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_white);
                // The database update runs on the thread that delivered the click, which for a
                // view listener is the main thread.
                CreateDatabase.getDatabase(mainActivity).translationDao().updateFavourite(translationTable.getId(), false);
            } else {
                translationTable.setFavourite(true);
                mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_yellow);
                CreateDatabase.getDatabase(mainActivity).translationDao().updateFavourite(translationTable.getId(), true);
            }
        }
    }
}
