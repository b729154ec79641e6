/*
 * Handles one translation result for MainActivity, which is either the translated text or null. A
 * null result hides the progress spinner and shows "Server Not Responding". A known error message
 * is only shown as a toast. Any other text is displayed in the output view and saved as a new
 * TranslationTable through the activity's view model. The row is then reloaded as the activity's
 * current translation, followed by showHistory, the speak icon and a scroll to the output. Reading
 * a null binding or language outside the save block throws UninitializedPropertyAccessException
 * out of the handler.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brilerel.languages.activity.MainActivity;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.languages.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;
import databinding.MainBinding;
import databinding.MainContentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Constructed with arity 1 to match Function1; invoke receives the result as an Object.
 */
public final class TranslationResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MainActivity activity;

    @Override
    public Unit invoke(Object result) {
        // A non-null result that is not a String throws ClassCastException here.
        String translated = (String) result;
        Unit voidResult;
        // Leaving voidResult null sends control to the no-response block after this branch.
        if (translated == null) {
            voidResult = null;
        } else {
            MainActivity activity = this.activity;
            // binding is read afresh before each use, and every null read throws
            // UninitializedPropertyAccessException naming the property.
            MainBinding mainBinding = activity.binding;
            if (mainBinding != null) {
                // The spinner hides for every non-null result, error or not.
                mainBinding.main.progressMain.setVisibility(View.GONE);
                // The error test is case-sensitive. Exactly "Fail to Translate", or any text
                // containing the network message, such as "Error: There seems to be a network
                // issue! Retry", is toasted as it stands and nothing is saved.
                if (Intrinsics.areEqual(translated, "Fail to Translate") || StringsKt.contains(translated, "There seems to be a network issue!", false)) {
                    activity.showToast(translated);
                } else {
                    // The success toast is shown before the output view and text are updated.
                    activity.showToast("Successfully Translate");
                    MainBinding mainBinding2 = activity.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.main.outputview.setVisibility(View.VISIBLE);
                        MainBinding mainBinding3 = activity.binding;
                        if (mainBinding3 != null) {
                            mainBinding3.main.outputText.setText(translated);
                            MainBinding mainBinding4 = activity.binding;
                            if (mainBinding4 != null) {
                                TextView textView = mainBinding4.main.outputLanguage;
                                LanguageModel languageModel = activity.outputLanguage;
                                // A null outputLanguage throws here, outside the try below, so it
                                // escapes the handler after the output text has already been set.
                                if (languageModel != null) {
                                    textView.setText(languageModel.getLanguageName());
                                    // The try covers only building and saving the row.
                                    // UninitializedPropertyAccessException is an Exception, so a
                                    // null binding or language inside the try is caught and shown
                                    // as a toast, and the steps below still run.
                                    try {
                                        MainBinding mainBinding5 = activity.binding;
                                        if (mainBinding5 != null) {
                                            // Reads the input box as it is when the result
                                            // arrives.
                                            String inputText = mainBinding5.main.inputtext.getText().toString();
                                            LanguageModel languageModel3 = activity.inputLanguage;
                                            if (languageModel3 != null) {
                                                String inputCode = languageModel3.getSupportedLangCode();
                                                LanguageModel languageModel4 = activity.inputLanguage;
                                                if (languageModel4 != null) {
                                                    String inputName = languageModel4.getLanguageName();
                                                    LanguageModel languageModel5 = activity.inputLanguage;
                                                    if (languageModel5 != null) {
                                                        int inputFlag = languageModel5.getFlag();
                                                        LanguageModel languageModel6 = activity.outputLanguage;
                                                        if (languageModel6 != null) {
                                                            String outputCode = languageModel6.getSupportedLangCode();
                                                            LanguageModel languageModel7 = activity.outputLanguage;
                                                            if (languageModel7 != null) {
                                                                String outputName = languageModel7.getLanguageName();
                                                                LanguageModel languageModel8 = activity.outputLanguage;
                                                                if (languageModel8 != null) {
                                                                    // Arguments in order: id 0, the input text, code,
                                                                    // name and flag, the translated text, the output
                                                                    // code, name and flag, and favourite false.
                                                                    TranslationTable translationTable = new TranslationTable(0, inputText, inputCode, inputName, inputFlag, translated, outputCode, outputName, languageModel8.getFlag(), false);
                                                                    activity.getViewModel().saveTranslation(translationTable);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } catch (Exception e) {
                                        // String.valueOf turns a null message into the text "null"
                                        // rather than throwing.
                                        activity.showToast(String.valueOf(e.getMessage()));
                                    }
                                    // Holds the row just saved as the loaded translation, after the
                                    // save attempt, whether or not it succeeded.
                                    activity.translationTable = activity.getViewModel().database.translationDao().getLastTranslation();
                                    // From here on nothing is caught, so a failure in showHistory
                                    // or the scroll steps propagates out of invoke.
                                    activity.showHistory();
                                    MainBinding mainBinding6 = activity.binding;
                                    if (mainBinding6 != null) {
                                        // The speak button is shown only on the success path.
                                        mainBinding6.main.ivSpeakInput.setVisibility(View.VISIBLE);
                                        MainBinding mainBinding7 = activity.binding;
                                        if (mainBinding7 != null) {
                                            MainContentBinding content = mainBinding7.main;
                                            // Scrolls the NestedScrollView vertically to the
                                            // output view's top edge as getY reports it.
                                            NestedScrollView scrollView = content.scrollView;
                                            float y = content.outputview.getY();
                                            // NaN is rejected before rounding because
                                            // Math.round(NaN) would silently return 0.
                                            if (Float.isNaN(y)) {
                                                throw new IllegalArgumentException("Cannot round NaN value.");
                                            }
                                            // Rounds half up to whole pixels, so a y of 412.5
                                            // scrolls to 413, with no horizontal offset.
                                            scrollView.scrollTo(0, Math.round(y));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Marks the result as handled, error messages included, so the block below is
                // skipped.
                voidResult = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // True only when the result was null.
        if (voidResult == null) {
            MainActivity activity = this.activity;
            MainBinding mainBinding8 = activity.binding;
            if (mainBinding8 != null) {
                // The spinner is hidden here as well, so it does not stay visible after a null
                // result.
                mainBinding8.main.progressMain.setVisibility(View.GONE);
                activity.showToast("Server Not Responding");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Returns Unit on every path that does not throw.
        return Unit.INSTANCE;
    }

    /**
     * Keeps the activity whose binding, languages and view model invoke reads on each call.
     */
    public TranslationResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
