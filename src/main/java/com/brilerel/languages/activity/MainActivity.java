/*
 * Runs the main translation screen. It sets the app's display locale from a stored preference,
 * builds the view binding by hand, wires the buttons to numbered click actions, and shows either
 * an empty input area or a translation passed in the launching intent. speakText and stopSpeaking
 * share one TextToSpeech engine and tint whichever speaker icon is active, while
 * startSpeechRecognition sends its results through a registered launcher. Saved translations are
 * read from the view model's database into a RecyclerView; a swipe deletes a row and rebuilds the
 * list. onCreate must run before anything else reads binding or textToSpeech, because each read
 * checks these fields and throws if they are still null.
 */
package com.brilerel.languages.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import app.adapter.TranslationAdapter;
import app.adapter.TranslationSwipeCallback;
import callback.SpeechResultCallback;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActionBarBinding;
import databinding.MainBinding;
import databinding.MainContentBinding;
import dialog.RatingDialog;
import app.ui.ClickListenerBinder;
import app.ui.MainActivityTask;
import app.ui.MainClickListener;
import app.ui.InputTextWatcher;
import app.util.AppUtils;
import app.translate.MainViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Acts as its own TextToSpeech init listener, as the swipe listener for the history list, and as
 * the item listener passed to each TranslationAdapter, so all of those callbacks arrive at this
 * one object.
 */
public final class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        TranslationSwipeCallback.TranslationSwipeListener, TranslationAdapter.ItemListener {

    /**
     * Built by hand in onCreate. Every later read checks it for null and throws
     * UninitializedPropertyAccessException naming binding, so no method below may run before
     * onCreate has set it.
     */
    public MainBinding binding;

    /**
     * Set in onResume by passing the stored Translate From preference to the view model's
     * findLanguage. If that returns null, the label update in onResume throws.
     */
    public LanguageModel inputLanguage;

    /**
     * Set in onResume from the stored Translate To preference in the same way, with the same
     * failure if findLanguage returns null.
     */
    public LanguageModel outputLanguage;

    /**
     * Holds the MainViewModel once it is first read. Read it only through getViewModel.
     */
    public final Lazy<MainViewModel> viewModel;

    /**
     * Becomes true on the first back press that does not close the drawer, clear a shown
     * translation or open the rating dialog. While it is true, the next such press goes to the
     * back dispatcher.
     */
    public boolean backPressedOnce;

    /**
     * Created in onCreate; its rate, pitch and progress listener are applied only after onInit
     * reports success. Each read checks it for null and throws naming tts.
     */
    public TextToSpeech textToSpeech;

    public boolean initialized = true;

    /**
     * While true, onResume reloads the chosen languages, their labels and the history list; while
     * false, it skips all of that.
     */
    public boolean shouldRefresh = true;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches the started state. Recognition results go to SpeechResultCallback.
     */
    public ActivityResultLauncher<Intent> speechLauncher;

    /**
     * The translation passed in the launching intent under the key object, or null. When it is
     * set, onCreate fills the screen from it, onResume fades the texts in, and the back button
     * clears the input instead of leaving.
     */
    public TranslationTable translationTable;


    /**
     * Only sets up what needs no attached context. The view model is deferred because the activity
     * has no Application until it is attached, and that happens after construction.
     */
    public MainActivity() {
        viewModel = LazyKt.lazy(new Function0<MainViewModel>() {
            @Override
            public MainViewModel invoke() {
                MainActivity mainActivity = MainActivity.this;
                ViewModelProvider.AndroidViewModelFactory.Companion companion =
                        ViewModelProvider.AndroidViewModelFactory.Companion;
                Application application = mainActivity.getApplication();
                // If the view model were read before the activity is attached, getApplication
                // would still be null and this check would throw.
                Intrinsics.checkNotNullExpressionValue(application, "this.application");
                // A ViewModelProvider keyed on this activity returns the same MainViewModel
                // across configuration changes.
                return new ViewModelProvider(mainActivity, companion.getInstance(application))
                        .get(MainViewModel.class);
            }
        });

        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpeechResultCallback(this));

    }

    /**
     * Speaks text in the language tagged outputLangCode, or stops the engine if it is already
     * speaking, so one tap starts speech and the next stops it. A flag of 1 tints the output
     * speaker icon; any other value tints the input speaker icon. A null code does nothing at all,
     * not even logging.
     */
    public final void speakText(String text, String outputLangCode, int flag) {
        if (outputLangCode != null) {
            Log.d("aa_", outputLangCode);

            TextToSpeech textToSpeech = this.textToSpeech;
            // throwUninitializedProperty always throws. The throw null after it only ends the
            // branch for Java's flow rules, and the same pair recurs at every field read below.
            if (textToSpeech == null) {
                Intrinsics.throwUninitializedProperty("tts");
                throw null;
            }

            // Stopping wins over a new request. Both speaker icons lose their tint, since either
            // could be the one lit, and the new text is not spoken.
            if (textToSpeech.isSpeaking()) {
                TextToSpeech textToSpeech2 = this.textToSpeech;
                if (textToSpeech2 == null) {
                    Intrinsics.throwUninitializedProperty("tts");
                    throw null;
                }
                textToSpeech2.stop();

                MainBinding mainBinding = binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding.main.ivSpeakOutputMain.setColorFilter(null);


                MainBinding mainBinding2 = binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding2.main.ivSpeakInput.setColorFilter(null);


            } else {
                TextToSpeech textToSpeech3 = this.textToSpeech;
                if (textToSpeech3 == null) {
                    Intrinsics.throwUninitializedProperty("tts");
                    throw null;
                }
                // forLanguageTag turns a BCP 47 code such as fr into a Locale. setLanguage's
                // return code reports whether the engine can voice it.
                int result = textToSpeech3.setLanguage(Locale.forLanguageTag(outputLangCode));

                // Only these two negative codes, missing voice data and unsupported language, end
                // in a toast with no speech. Every other code, including the variant-available
                // ones, goes on to speak.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    showToast("Language Not Supported");
                } else {
                    // The tint shows which side is being read aloud. stopSpeaking, or a repeat
                    // call while the engine is speaking, clears it.
                    if (flag == 1) {
                        MainBinding mainBinding = binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        mainBinding.main.ivSpeakOutputMain.setColorFilter(ContextCompat.getColor(this, R.color.color_btn_translate), PorterDuff.Mode.SRC_IN);


                    } else {
                        MainBinding mainBinding2 = binding;
                        if (mainBinding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        mainBinding2.main.ivSpeakInput.setColorFilter(ContextCompat.getColor(this, R.color.color_btn_translate), PorterDuff.Mode.SRC_IN);
                    }

                    TextToSpeech textToSpeech4 = this.textToSpeech;
                    if (textToSpeech4 == null) {
                        Intrinsics.throwUninitializedProperty("tts");
                        throw null;
                    }
                    // QUEUE_FLUSH drops anything still queued, so only this text plays. The fixed
                    // utterance id is the one that onDone receives when playback finishes.
                    textToSpeech4.speak(text, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                }

            }
        }
    }


    /**
     * Does nothing when the engine is idle. When it is speaking, this stops it and clears both
     * speaker tints, the same reset that speakText does on a repeat tap. onPause calls it, so
     * speech stops whenever the screen is paused.
     */
    public final void stopSpeaking() {
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedProperty("tts");
            throw null;
        }
        if (textToSpeech.isSpeaking()) {
            TextToSpeech textToSpeech2 = this.textToSpeech;
            if (textToSpeech2 == null) {
                Intrinsics.throwUninitializedProperty("tts");
                throw null;
            }
            textToSpeech2.stop();

            MainBinding mainBinding = binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding.main.ivSpeakOutputMain.setColorFilter(null);


            MainBinding mainBinding2 = binding;
            if (mainBinding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding2.main.ivSpeakInput.setColorFilter(null);

        }
    }


    /**
     * Sends a speech-to-text request for the given language code. The recognised text returns
     * through speechLauncher to SpeechResultCallback, not to this method.
     */
    public final void startSpeechRecognition(String inputLanguageCode) {
        // Forces the deferred view model to be created now, and throws if it is null. The value is
        // not used otherwise.
        Objects.requireNonNull(getViewModel());

        // The action and extras are the platform RecognizerIntent keys written out as plain
        // strings, with free-form language modelling requested.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE", inputLanguageCode);
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", inputLanguageCode);
        intent.putExtra("android.speech.extra.SUPPORTED_LANGUAGES", inputLanguageCode);
        intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", inputLanguageCode);
        intent.putExtra("calling_package", inputLanguageCode);
        intent.putExtra("android.speech.extra.RESULTS", inputLanguageCode);
        // Asks the recognizer to report partial results as well as the final one.
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);

        // launch throws, for example ActivityNotFoundException, when no recognizer can handle the
        // intent. The catch turns any such failure into the stt_error_device toast instead of a
        // crash.
        try {
            speechLauncher.launch(intent, null);
        } catch (Exception e) {
            e.printStackTrace();
            String message = getResources().getString(R.string.stt_error_device);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.stt_error_device)");
            showToast(message);
        }
    }

    /**
     * Handles a back press in priority order: close an open drawer, else clear a translation shown
     * from the intent, else show the rating dialog while rating is notdone, else require a second
     * press to exit. Each earlier case consumes the press.
     */
    @Override
    public void onBackPressed() {
        MainBinding mainBinding = binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        DrawerLayout drawerLayout = mainBinding.drawerLayout;
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
        if (drawerOpen) {
            MainBinding mainBinding2 = binding;
            if (mainBinding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding2.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        if (translationTable != null) {
            MainBinding mainBinding3 = binding;
            if (mainBinding3 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // callOnClick runs the clearInput handler bound under id 17 as if the button were
            // tapped, so back follows the same clearing path as the button.
            mainBinding3.main.clearInput.callOnClick();
            return;

        }
        // While the stored rating equals notdone, each back press that reaches this point opens
        // the rating dialog and never gets to the exit logic.
        String rating = AppUtils.getStoredPreference(this, "rating");
        if (Intrinsics.areEqual(rating, "notdone")) {
            new RatingDialog(this).show();
        } else if (backPressedOnce) {
            // Passes the press to the dispatcher for the default back behaviour.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press Again To Exit", Toast.LENGTH_SHORT).show();
            // MainActivityTask with id 1 runs on the main thread 2000 ms later. The exit in the
            // branch above happens only while backPressedOnce is still true.
            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 1), 2000L);
        }
    }


    /**
     * Order matters here. The locale is set first, then the binding is built, then the fonts,
     * engine and listeners that read the binding are set up. The intent's translation comes last,
     * because its append must follow the text watcher being attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(baseContext, "base");
        // Display names that the applanguage preference is compared against. The index of the
        // matching name picks the code in the chain below, so this array's order must match that
        // chain.
        String[] appLanguages = {"English - English", "Fran\u00e7ais - French",
                "Russian - \u0440\u0443\u0441\u0441\u043a\u0438\u0439", "\u4e2d\u56fd\u4eba - Chinese",
                "Arabic - \u0639\u0631\u0628\u064a ", "T\u00fcrk - Turkish",
                "Hebrew - \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "\u0939\u093f\u0902\u0926\u0940 - Hindi",
                "Indonesia - Indonesian", "Italiano - Italian", "Thai - \u0e44\u0e17\u0e22",
                "Japanese - \u65e5\u672c\u8a9e", "Spanish - espa\u00f1ola"};
        String language = AppUtils.getStoredPreference(this, "applanguage");
        // Example: a stored value equal to appLanguages[6] fails six comparisons and yields iw. A
        // value that matches no entry falls through to the final empty code.
        String languageToLoad = Intrinsics.areEqual(language, appLanguages[0]) ? "en" : Intrinsics.areEqual(language, appLanguages[1]) ? "fr" : Intrinsics.areEqual(language, appLanguages[2]) ? "ru" : Intrinsics.areEqual(language, appLanguages[3]) ? "zh" : Intrinsics.areEqual(language, appLanguages[4]) ? "ar" : Intrinsics.areEqual(language, appLanguages[5]) ? "tr" : Intrinsics.areEqual(language, appLanguages[6]) ? "iw" : Intrinsics.areEqual(language, appLanguages[7]) ? "hi" : Intrinsics.areEqual(language, appLanguages[8]) ? "in" : Intrinsics.areEqual(language, appLanguages[9]) ? "it" : Intrinsics.areEqual(language, appLanguages[10]) ? "th" : Intrinsics.areEqual(language, appLanguages[11]) ? "ja" : Intrinsics.areEqual(language, appLanguages[12]) ? "es" : "";
        // Builds a language-only locale with no region.
        Locale locale = new Locale(languageToLoad);
        // setDefault changes the default locale for the whole process, not only for this screen.
        Locale.setDefault(locale);
        Resources resources = baseContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "base.resources");
        Configuration config = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "resources.configuration");
        // The base context's configuration is updated in place before any view is inflated, so
        // layouts and strings read from these resources afterwards use the chosen locale.
        config.setLocale(locale);
        Resources res = baseContext.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
        Log.d("start_", "apply");

        // Look up every view of activity_main; a missing one fails with the view's resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        TextView camera = (TextView) ViewBindings.findChildViewById(rootView, R.id.camera);
        if (camera == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.camera)));
        }
        TextView conversation = (TextView) ViewBindings.findChildViewById(rootView, R.id.conversation);
        if (conversation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.conversation)));
        }
        // The inflated root is itself the DrawerLayout; this cast throws ClassCastException if
        // activity_main's root is any other type.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        TextView favourite = (TextView) ViewBindings.findChildViewById(rootView, R.id.favourite);
        if (favourite == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.favourite)));
        }
        TextView history = (TextView) ViewBindings.findChildViewById(rootView, R.id.history);
        if (history == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.history)));
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        View mainView = ViewBindings.findChildViewById(rootView, R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.main)));
        }

        // From here on, lookups search inside the main content view, and the views they find
        // become the fields of MainContentBinding.
        View actionBarView = ViewBindings.findChildViewById(mainView, R.id.action_bar);
        if (actionBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.action_bar)));
        }
        // ActionBarBinding.bind does its own child lookups on the action bar view.
        ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
        ImageView cam = (ImageView) ViewBindings.findChildViewById(mainView, R.id.cam);
        if (cam == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.cam)));
        }
        ImageView clearInput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.clearInput);
        if (clearInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.clearInput)));
        }
        TextView historyText = (TextView) ViewBindings.findChildViewById(mainView, R.id.historytxt);
        if (historyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.historytxt)));
        }
        EditText inputText = (EditText) ViewBindings.findChildViewById(mainView, R.id.inputtext);
        if (inputText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.inputtext)));
        }
        CardView inputView = (CardView) ViewBindings.findChildViewById(mainView, R.id.inputview);
        if (inputView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.inputview)));
        }
        ImageView copyOutput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_copy_output_main);
        if (copyOutput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_copy_output_main)));
        }
        ImageView favoriteOutput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_favorite_output_main);
        if (favoriteOutput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_favorite_output_main)));
        }
        ImageView fullScreen = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_full_screen_main);
        if (fullScreen == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_full_screen_main)));
        }
        ImageView shareOutput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_share_output_main);
        if (shareOutput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_share_output_main)));
        }
        ImageView speakInput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_speak_input);
        if (speakInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_speak_input)));
        }
        ImageView speakOutput = (ImageView) ViewBindings.findChildViewById(mainView, R.id.iv_speak_output_main);
        if (speakOutput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.iv_speak_output_main)));
        }
        TextView leftLanguage = (TextView) ViewBindings.findChildViewById(mainView, R.id.leftlng);
        if (leftLanguage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.leftlng)));
        }
        ImageView languageSwitch = (ImageView) ViewBindings.findChildViewById(mainView, R.id.lng_switch);
        if (languageSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.lng_switch)));
        }
        ImageView mic = (ImageView) ViewBindings.findChildViewById(mainView, R.id.mic);
        if (mic == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.mic)));
        }
        TextView outputLanguageView = (TextView) ViewBindings.findChildViewById(mainView, R.id.output_language);
        if (outputLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.output_language)));
        }
        TextView outputTextView = (TextView) ViewBindings.findChildViewById(mainView, R.id.output_text);
        if (outputTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.output_text)));
        }
        CardView outputView = (CardView) ViewBindings.findChildViewById(mainView, R.id.outputview);
        if (outputView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.outputview)));
        }
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(mainView, R.id.progress_main);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.progress_main)));
        }
        TextView rightLanguage = (TextView) ViewBindings.findChildViewById(mainView, R.id.rightlng);
        if (rightLanguage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.rightlng)));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(mainView, R.id.rv);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.rv)));
        }
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(mainView, R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.scrollView)));
        }
        TextView translateButton = (TextView) ViewBindings.findChildViewById(mainView, R.id.translate);
        if (translateButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainView.getResources().getResourceName(R.id.translate)));
        }
        // The argument order must match the MainContentBinding constructor. Many parameters share
        // the ImageView or TextView type, so a swap would still compile but would wire the wrong
        // view.
        MainContentBinding mainContent = new MainContentBinding((ConstraintLayout) mainView,
                actionBar, cam, clearInput, historyText, inputText, inputView,
                copyOutput, favoriteOutput, fullScreen, shareOutput, speakInput,
                speakOutput, leftLanguage, languageSwitch, mic, outputLanguageView,
                outputTextView, outputView, progress, rightLanguage, recyclerView,
                scrollView, translateButton);

        NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nav_view)));
        }
        TextView setting = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting);
        if (setting == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.setting)));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.t1);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.t1)));
        }
        View lineView = ViewBindings.findChildViewById(rootView, R.id.view1);
        if (lineView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.view1)));
        }
        // drawerLayout is passed twice, as the binding's root and as its drawer field; both refer
        // to the same inflated view.
        binding = new MainBinding(drawerLayout, camera, conversation, drawerLayout, favourite,
                history, icon, mainContent, navView, setting, titleText, lineView);

        // The hand-built root is what gets set as content, so the views held in binding are the
        // ones on screen.
        setContentView(drawerLayout);

        Intrinsics.checkNotNullParameter(this, "<this>");
        // Loaded from the assets folder. createFromAsset throws if segoeui.ttf is missing, and
        // then the screen fails to open.
        Typeface font = Typeface.createFromAsset(getAssets(), "segoeui.ttf");
        Intrinsics.checkNotNullExpressionValue(font, "createFromAsset(assets, \"segoeui.ttf\")");
        MainBinding mainBinding = binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding.main.leftlng.setTypeface(font);
        MainBinding mainBinding2 = binding;
        if (mainBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding2.main.rightlng.setTypeface(font);
        MainBinding mainBinding3 = binding;
        if (mainBinding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding3.main.inputtext.setTypeface(font);
        MainBinding mainBinding4 = binding;
        if (mainBinding4 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding4.main.translate.setTypeface(font);
        MainBinding mainBinding5 = binding;
        if (mainBinding5 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding5.main.outputText.setTypeface(font);
        MainBinding mainBinding6 = binding;
        if (mainBinding6 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding6.main.actionBar.menuButton.setImageResource(R.drawable.ic_menu);

        // The third argument asks for that engine package. Initialisation finishes asynchronously
        // and reports to onInit, so speech settings are applied there, not here.
        this.textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");

        MainBinding mainBinding7 = binding;
        if (mainBinding7 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Click actions are numbered. ClickListenerBinder.bind and MainClickListener each take
        // this activity and an id that selects the action, and across the two of them each number
        // from 0 to 18 is used exactly once.
        ClickListenerBinder.bind(this, 0, mainBinding7.main.actionBar.menuButton);

        MainBinding mainBinding8 = binding;
        if (mainBinding8 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Ids 10 to 14 go to the views outside the main content: conversation, camera, history,
        // favourite and setting.
        mainBinding8.conversation.setOnClickListener(new MainClickListener(this, 10));




        MainBinding mainBinding9 = binding;
        if (mainBinding9 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding9.camera.setOnClickListener(new MainClickListener(this, 11));




        MainBinding mainBinding10 = binding;
        if (mainBinding10 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding10.history.setOnClickListener(new MainClickListener(this, 12));
        MainBinding mainBinding11 = binding;
        if (mainBinding11 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding11.favourite.setOnClickListener(new MainClickListener(this, 13));
        MainBinding mainBinding12 = binding;
        if (mainBinding12 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding12.setting.setOnClickListener(new MainClickListener(this, 14));


        MainBinding mainBinding13 = binding;
        if (mainBinding13 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Ids 15 to 18 cover the content area's language switch, translate, clear and camera
        // buttons. Ids 1 to 9 cover the mic, the output share, copy and full-screen buttons, both
        // speakers, the favourite star and the two language labels.
        ClickListenerBinder.bind(this, 15, mainBinding13.main.lngSwitch);

        MainBinding mainBinding14 = binding;
        if (mainBinding14 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding14.main.translate.setOnClickListener(new MainClickListener(this, 16));


        MainBinding mainBinding15 = binding;
        if (mainBinding15 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 17, mainBinding15.main.clearInput);

        MainBinding mainBinding16 = binding;
        if (mainBinding16 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Added before the intent's text is appended below, so that append also reaches
        // InputTextWatcher.
        mainBinding16.main.inputtext.addTextChangedListener(new InputTextWatcher(this));


        MainBinding mainBinding17 = binding;
        if (mainBinding17 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 18, mainBinding17.main.cam);

        MainBinding mainBinding18 = binding;
        if (mainBinding18 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 1, mainBinding18.main.mic);

        MainBinding mainBinding19 = binding;
        if (mainBinding19 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 2, mainBinding19.main.ivShareOutputMain);

        MainBinding mainBinding20 = binding;
        if (mainBinding20 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 3, mainBinding20.main.ivCopyOutputMain);

        MainBinding mainBinding21 = binding;
        if (mainBinding21 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 4, mainBinding21.main.ivFullScreenMain);

        MainBinding mainBinding22 = binding;
        if (mainBinding22 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 5, mainBinding22.main.ivSpeakOutputMain);

        MainBinding mainBinding23 = binding;
        if (mainBinding23 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 6, mainBinding23.main.ivSpeakInput);

        MainBinding mainBinding24 = binding;
        if (mainBinding24 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickListenerBinder.bind(this, 7, mainBinding24.main.ivFavoriteOutputMain);

        MainBinding mainBinding25 = binding;
        if (mainBinding25 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding25.main.leftlng.setOnClickListener(new MainClickListener(this, 8));

        MainBinding mainBinding26 = binding;
        if (mainBinding26 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        mainBinding26.main.rightlng.setOnClickListener(new MainClickListener(this, 9));

        // The recent translations: a tap shows the row here, a swipe to either side deletes it.
        binding.main.rv.setLayoutManager(new LinearLayoutManager(this));
        // The drag directions are 0, so rows can only be swiped, never dragged. A swipe to either
        // side ends in onItemSwiped.
        new ItemTouchHelper(new TranslationSwipeCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
                .attachToRecyclerView(binding.main.rv);

        Intent intent = getIntent();
        // A missing intent or a missing extra gives null here.
        Serializable serializable = intent == null ? null : intent.getSerializableExtra("object");
        // The instanceof test turns an extra of any other type into null instead of throwing
        // ClassCastException.
        this.translationTable = serializable instanceof TranslationTable ? (TranslationTable) serializable : null;
        if (translationTable != null) {
            MainBinding mainBinding27 = binding;
            if (mainBinding27 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // append adds to the end of the field, which is still empty on a newly created screen,
            // and leaves the cursor after the text.
            mainBinding27.main.inputtext.append(translationTable.getInputText());

            MainBinding mainBinding28 = binding;
            if (mainBinding28 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding28.main.outputview.setVisibility(View.VISIBLE);

            MainBinding mainBinding29 = binding;
            if (mainBinding29 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding29.main.outputText.setText(translationTable.getOutputText());
            // The star icon mirrors the stored favourite flag: yellow when it is set, white
            // otherwise.
            if (translationTable.isFavourite()) {
                MainBinding mainBinding30 = binding;
                if (mainBinding30 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding30.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_yellow);


            } else {
                MainBinding mainBinding31 = binding;
                if (mainBinding31 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding31.main.ivFavoriteOutputMain.setImageResource(R.drawable.ic_star_white);


            }
            MainBinding mainBinding32 = binding;
            if (mainBinding32 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // The output language name labels both the output card and the right-hand language
            // button.
            mainBinding32.main.outputLanguage.setText(translationTable.getOutputLngName());


            MainBinding mainBinding33 = binding;
            if (mainBinding33 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding33.main.leftlng.setText(translationTable.getInputLngName());

            MainBinding mainBinding34 = binding;
            if (mainBinding34 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding34.main.rightlng.setText(translationTable.getOutputLngName());

            MainBinding mainBinding35 = binding;
            if (mainBinding35 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // The input speaker is made visible because there is now input text to read aloud.
            mainBinding35.main.ivSpeakInput.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Runs once the engine made in onCreate finishes initialising. On any status other than
     * SUCCESS, nothing is configured and no progress listener is set.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = this.textToSpeech;
            if (textToSpeech == null) {
                Intrinsics.throwUninitializedProperty("tts");
                throw null;
            }
            // A rate of 0.7 is slower than the normal rate of 1.0; a pitch of 1.0 is the normal
            // pitch.
            textToSpeech.setSpeechRate(0.7f);
            TextToSpeech textToSpeech2 = this.textToSpeech;
            if (textToSpeech2 == null) {
                Intrinsics.throwUninitializedProperty("tts");
                throw null;
            }
            textToSpeech2.setPitch(1.0f);
            TextToSpeech textToSpeech3 = this.textToSpeech;
            if (textToSpeech3 == null) {
                Intrinsics.throwUninitializedProperty("tts");
                throw null;
            }
            // Of the three callbacks, only onDone does any work; onStart and onError just check
            // their argument.
            textToSpeech3.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                }

                @Override
                public void onError(String utteranceId) {
                    Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                }

                @Override
                public void onDone(String utteranceId) {
                    Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                    // Progress callbacks arrive on a background thread, so the follow-up
                    // MainActivityTask with id 2 is posted to the UI thread, where views may be
                    // touched.
                    runOnUiThread(new MainActivityTask(MainActivity.this, 2));
                }
            });
        }
    }

    /**
     * position indexes the adapter's list, which showHistory copied from the database, so the
     * entity deleted is the one shown in the swiped row.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // A swiped row of the recent list is deleted from the history.
        getViewModel().database.translationDao().delete(((TranslationAdapter) binding.main.rv.getAdapter()).list.get(position));
        // A new adapter replaces the old one, so both the list and the Recent title reflect the
        // deletion and the swiped row's leftover state is discarded.
        showHistory();
    }

    /** The engine made in onCreate is released with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        textToSpeech.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any speech and clears the speaker tints before the screen leaves the foreground.
        stopSpeaking();
        MainBinding mainBinding = binding;
        if (mainBinding != null) {
            // Clearing focus keeps the input field from holding focus while the screen is paused.
            mainBinding.main.inputtext.clearFocus();
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Doing this in onResume, rather than onCreate, re-reads the stored language choices every
        // time the screen returns to the front.
        if (shouldRefresh) {
            inputLanguage = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate From"));
            outputLanguage = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate To"));
            MainBinding mainBinding = binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            TextView textView = mainBinding.main.leftlng;
            LanguageModel languageModel = inputLanguage;
            // A null language from findLanguage throws here, naming inputlnginfo; the right-hand
            // label does the same with outputlnginfo.
            if (languageModel == null) {
                Intrinsics.throwUninitializedProperty("inputlnginfo");
                throw null;
            }
            textView.setText(languageModel.getLanguageName());
            MainBinding mainBinding2 = binding;
            if (mainBinding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            TextView textView2 = mainBinding2.main.rightlng;
            LanguageModel languageModel2 = outputLanguage;
            if (languageModel2 == null) {
                Intrinsics.throwUninitializedProperty("outputlnginfo");
                throw null;
            }
            textView2.setText(languageModel2.getLanguageName());
            // Rebuilds the recent list on each refreshing resume, so rows saved or deleted in the
            // meantime appear.
            showHistory();
            // One loaded animation is started on both text views, so the input and output fade in
            // together.
            if (translationTable != null) {
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                Intrinsics.checkNotNullExpressionValue(fadeIn, "loadAnimation(applicationContext, R.anim.fade_in)");
                MainBinding mainBinding3 = binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding3.main.inputtext.startAnimation(fadeIn);
                MainBinding mainBinding4 = binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                mainBinding4.main.outputText.startAnimation(fadeIn);

            }
            // MainActivityTask with id 0 runs on the main thread 1000 ms later, after the labels
            // and the list have already been set.
            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 0), 1000L);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
            Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(\n         \u2026m.translate\n            )");
            MainBinding mainBinding5 = binding;
            if (mainBinding5 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            mainBinding5.main.translate.startAnimation(animation);
        }
        // Reset on every resume, so a false value affects only the one resume that sees it.
        shouldRefresh = true;


    }

    /**
     * Must not be called before the activity is attached, because the first read creates the view
     * model from its Application.
     */
    public final MainViewModel getViewModel() {
        return viewModel.getValue();
    }





    /**
     * Lists the saved translations, newest first, under the "Recent" title, which shows only when
     * there is a row.
     */
    public final void showHistory() {
        // The DAO result is copied into a new ArrayList, so the adapter holds its own list, and
        // onItemSwiped indexes that copy.
        ArrayList<TranslationTable> list = new ArrayList<>(getViewModel().database.translationDao().getAll());
        // Each call builds a new adapter with this activity as its item listener; the third
        // argument is passed as null.
        binding.main.rv.setAdapter(new TranslationAdapter(list, this, null));
        // GONE rather than INVISIBLE, so the hidden title takes up no layout space.
        binding.main.historytxt.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A short toast with this activity as its context, used for the speech-recognition error and
     * the unsupported-language message.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
