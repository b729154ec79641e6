/*
 * Drives the real main screen under Robolectric through its bound views and checks what it shows,
 * the rows it stores and the intents it starts. Each test builds the activity with start(), which
 * keeps the controller so that pause, resume and destroy can be replayed later. Replies arrive
 * from other threads, so waitFor and translate keep running the main looper until the progress bar
 * is gone, and only then assert. Preferences the screen reads at creation are written before
 * start(), and tearDown restores the default locale and the database so tests do not see each
 * other's state.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.TranslationTable;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import databinding.MainContentBinding;
import dialog.RatingDialog;

/**
 * What the main screen does, driven through its views; translations come from APY (English to
 * Spanish).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Captured when the test instance is built, before any test body runs, so tearDown can put
     * back whatever default locale was in force.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Set only by start(); a test that calls controller.pause() or destroy() must have started the
     * activity through start().
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws Exception {
        // A test that applies a stored app language may change the default locale; restoring it
        // keeps later tests' strings in the default language.
        Locale.setDefault(locale);
        // Several tests assert exact row counts, such as exactly one saved translation, so the
        // database is reset after every test instead of accumulating rows.
        Databases.reset();
    }

    private MainActivity start() {
        // setup() runs create, start, post-create, resume and visible, so the views are bound and
        // onResume has read the stored languages before the test touches anything.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Polls the condition up to 500 times, each time running everything queued on the main looper
     * and then sleeping 20 ms, which gives background work about ten seconds of real time. The
     * final assert checks the condition once more, so a timeout fails the test here instead of
     * letting later asserts run against half-finished state.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Callbacks that background work posts back to the main thread run only when the
            // paused Robolectric looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Types the text, presses Translate and waits for the answer. */
    private static void translate(MainActivity activity, String text) throws InterruptedException {
        MainContentBinding main = activity.binding.main;
        main.inputtext.setText(text);
        main.translate.performClick();
        // The progress bar is the signal that a request is over; the tests rely on it being GONE
        // after every outcome, including the refusal of empty input, so the toast read afterwards
        // belongs to this request.
        waitFor(() -> main.progressMain.getVisibility() == View.GONE);
    }

    /**
     * Starts the screen and translates "cat" from the default English to Spanish; the toast check
     * makes every test built on this stop early if the translation itself failed.
     */
    private MainActivity translated() throws InterruptedException {
        MainActivity activity = start();
        translate(activity, "cat");
        assertEquals("Successfully Translate", ShadowToast.getTextOfLatestToast());
        return activity;
    }

    /** Robolectric draws no frames: computeScroll stands in for the frames that move the drawer. */
    private static void settle(MainActivity activity) {
        // Forty 16 ms steps move the fake clock on by 640 ms, and computeScroll after each step
        // lets the drawer's scroller advance to its next position.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.binding.drawerLayout.computeScroll();
        }
    }

    /**
     * Reads back which drawable resource the view currently shows; the view must be an ImageView,
     * otherwise the cast throws.
     */
    private static int drawableOf(View view) {
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void translateShowsSavesAndHoldsTheRow() throws Exception {
        MainActivity activity = translated();
        MainContentBinding main = activity.binding.main;
        assertEquals(View.VISIBLE, main.outputview.getVisibility());
        assertEquals("Gato", main.outputText.getText().toString());
        assertEquals("Spanish", main.outputLanguage.getText().toString());
        // The row is read straight from the database, so this checks the save itself and not only
        // what the list displays.
        List<TranslationTable> rows = CreateDatabase.getDatabase(context).translationDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("cat", rows.get(0).getInputText());
        // The activity keeps the saved row, with its database id, as the current translation; the
        // swap test later reads language codes from this same object.
        assertEquals(rows.get(0).getId(), activity.translationTable.getId());
        assertEquals(1, main.rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.historytxt.getVisibility());
    }

    @Test
    public void translateRulesAndErrors() throws Exception {
        // French is stored as the target before the screen starts, so creation already picks it
        // up; with that target the translation fails.
        AppUtils.savePreference(context, "string", "Translate To", "French");
        MainActivity activity = start();
        // Empty input is refused before any request is sent.
        translate(activity, "");
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());
        translate(activity, "cat");
        assertEquals("Fail to Translate", ShadowToast.getTextOfLatestToast());

        // The current service address is saved so the finally block can restore it for later
        // tests.
        String url = System.getProperty("translator.url");
        int port;
        // Binding to port 0 takes a free port from the system; closing the socket at the end of
        // the try leaves nothing listening on that port, so the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("translator.url", "http://127.0.0.1:" + port);
        try {
            translate(activity, "cat");
        } finally {
            System.setProperty("translator.url", url);
        }
        assertEquals("Server Not Responding", ShadowToast.getTextOfLatestToast());
        // A failed request leaves the output panel hidden.
        assertEquals(View.GONE, activity.binding.main.outputview.getVisibility());
    }

    @Test
    public void languageLabelsOpenTheLanguageScreenAndResumeShowsThePick() {
        MainActivity activity = start();
        activity.binding.main.leftlng.performClick();
        // Each label starts the language screen with a "type" extra that names which side is being
        // chosen.
        Intent from = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageScreen.class.getName(), from.getComponent().getClassName());
        assertEquals("Translate From", from.getStringExtra("type"));
        activity.binding.main.rightlng.performClick();
        assertEquals("Translate To", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        // The pick is simulated by writing the preference the language screen would write; pause
        // and then resume make onResume read it again into the left label.
        AppUtils.savePreference(context, "string", "Translate From", "French");
        controller.pause().resume();
        assertEquals("French", activity.binding.main.leftlng.getText().toString());
    }

    @Test
    public void swapExchangesNamesAndTheLoadedTranslation() throws Exception {
        MainActivity activity = start();
        MainContentBinding main = activity.binding.main;
        // With no translation loaded, swapping only exchanges the two language names.
        main.lngSwitch.performClick();
        assertEquals("Spanish", main.leftlng.getText().toString());
        assertEquals("English", main.rightlng.getText().toString());
        // The swapped names survive a pause and resume, so the swap is stored and not only drawn.
        controller.pause().resume();
        assertEquals("Spanish", main.leftlng.getText().toString());
        // Swaps back so that "cat" is translated from English to Spanish.
        main.lngSwitch.performClick();

        translate(activity, "cat");
        // With a translation loaded, the swap also exchanges the input and output text and the
        // language codes of the current row.
        main.lngSwitch.performClick();
        assertEquals("Gato", main.inputtext.getText().toString());
        assertEquals("cat", main.outputText.getText().toString());
        assertEquals("es-ES", activity.translationTable.getInputCode());
        assertEquals("en-US", activity.translationTable.getOutputCode());
    }

    @Test
    public void copyShareAndFullScreenTakeTheOutput() throws Exception {
        MainActivity activity = translated();
        MainContentBinding main = activity.binding.main;
        // Copy, share and full screen all act on the output text, not on the input.
        main.ivCopyOutputMain.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Gato", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        main.ivShareOutputMain.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Gato", share.getStringExtra(Intent.EXTRA_TEXT));

        // Full screen receives the text in the "word" extra.
        main.ivFullScreenMain.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), full.getComponent().getClassName());
        assertEquals("Gato", full.getStringExtra("word"));
    }

    @Test
    public void speaksOutputAndInputWithTheIconTintedUntilDone() throws Exception {
        // Availability is registered before the screen is created, so Spanish is already supported
        // when the engine reports that it is ready.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
        MainActivity activity = translated();
        MainContentBinding main = activity.binding.main;
        ShadowTextToSpeech tts = shadowOf(activity.textToSpeech);
        // the engine reports that it is ready (Robolectric's engine does not call back by itself)
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        main.ivSpeakOutputMain.performClick();
        assertEquals("Gato", tts.getLastSpokenText());
        // A colour filter tints the icon while speech is in progress.
        assertNotNull(main.ivSpeakOutputMain.getColorFilter());
        // Idling the looper delivers the engine's completion callback, which removes the tint and
        // shows the completion toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.ivSpeakOutputMain.getColorFilter());
        assertEquals("Complete", ShadowToast.getTextOfLatestToast());

        // English is not among the engine's languages
        main.ivSpeakInput.performClick();
        assertEquals("Language Not Supported", ShadowToast.getTextOfLatestToast());
        // Once English is registered, the same click speaks the input and tints the input icon.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        main.ivSpeakInput.performClick();
        assertEquals("cat", tts.getLastSpokenText());
        assertNotNull(main.ivSpeakInput.getColorFilter());
        // the engine goes with the screen
        controller.destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void favouriteTogglesStarAndStoredFlag() throws Exception {
        MainActivity activity = translated();
        View star = activity.binding.main.ivFavoriteOutputMain;
        // Each click flips both the stored favourite flag and the star drawable; the flag is read
        // back from the database after every click.
        star.performClick();
        assertTrue(CreateDatabase.getDatabase(context).translationDao().getAll().get(0).isFavourite());
        assertEquals(R.drawable.ic_star_yellow, drawableOf(star));
        star.performClick();
        assertFalse(CreateDatabase.getDatabase(context).translationDao().getAll().get(0).isFavourite());
        assertEquals(R.drawable.ic_star_white, drawableOf(star));
    }

    @Test
    public void clearEmptiesTheScreen() throws Exception {
        MainActivity activity = translated();
        MainContentBinding main = activity.binding.main;
        // The clear button is visible only while there is something to clear.
        assertEquals(View.VISIBLE, main.clearInput.getVisibility());
        main.clearInput.performClick();
        assertEquals("", main.inputtext.getText().toString());
        assertEquals("", main.outputText.getText().toString());
        assertEquals(View.GONE, main.outputview.getVisibility());
        assertEquals(View.GONE, main.clearInput.getVisibility());
        // Clearing also drops the current row from the activity; the stored row itself is not
        // checked here.
        assertNull(activity.translationTable);
    }

    @Test
    public void microphoneAsksInTheInputLanguageAndFillsTheInput() {
        MainActivity activity = start();
        activity.binding.main.mic.performClick();
        // The microphone starts speech recognition for a result rather than as a plain activity.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The language extra is the code of the input language, English by default.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Two candidate phrases are returned, and the screen takes the first one.
        ArrayList<String> heard = new ArrayList<>(List.of("good morning", "good mourning"));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("good morning", activity.binding.main.inputtext.getText().toString());
    }

    @Test
    public void clipboardIsPastedOnResumeWhenTheSettingIsOn() throws Exception {
        // The clipboard setting is stored before the activity exists, so its first onResume
        // already sees it.
        AppUtils.savePreference(context, "bool", "clipservice", "true");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "dog"));
        MainActivity activity = start();
        // One fake second lets the delayed clipboard read run; the pasted text is then translated
        // without a click, which is why the test waits on the progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("dog", activity.binding.main.inputtext.getText().toString());
        waitFor(() -> activity.binding.main.progressMain.getVisibility() == View.GONE);
        assertEquals("Perro", activity.binding.main.outputText.getText().toString());
        // A second resume with the same clip still in the clipboard leaves the input as it was.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("dog", activity.binding.main.inputtext.getText().toString());
    }

    @Test
    public void storedAppLanguageIsApplied() {
        // The stored value is the label picked on the app-language screen; the escape spells the
        // cedilla so the source stays ASCII.
        AppUtils.savePreference(context, "string", "applanguage", "Fran\u00e7ais - French");
        MainActivity activity = start();
        // Three strings from different parts of the layout show that the French resources were
        // applied to the whole screen when it was built.
        assertEquals("Traduire", activity.binding.main.translate.getText().toString());
        assertEquals("Saisir le texte", activity.binding.main.inputtext.getHint().toString());
        assertEquals("Historique", activity.binding.history.getText().toString());
    }

    @Test
    public void drawerOpensAndItsEntriesOpenTheirScreens() {
        MainActivity activity = start();
        // The menu button in the custom action bar opens the drawer from the start edge.
        activity.binding.main.actionBar.menuButton.performClick();
        settle(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The camera icon in the main content opens the same screen as the drawer's camera entry;
        // entries and screens are matched by index.
        View[] entries = {activity.binding.conversation, activity.binding.camera, activity.binding.history,
                activity.binding.favourite, activity.binding.setting, activity.binding.main.cam};
        Class<?>[] screens = {Conversation.class, Camera.class, History.class, Favourite.class, Setting.class,
                Camera.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Clicking an entry also closes the drawer, and it counts as closed only once the closing
        // animation has settled.
        settle(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesDrawerThenClearsThenAsksForRatingThenLeavesOnSecondPress() throws Exception {
        // Each back press undoes one layer in order: the open drawer, then the loaded translation,
        // then the rating prompt, then the exit.
        MainActivity activity = translated();
        activity.binding.main.actionBar.menuButton.performClick();
        settle(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes the drawer and keeps the translation.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNotNull(activity.translationTable);

        // Next, back clears the loaded translation and the input.
        activity.onBackPressed();
        assertNull(activity.translationTable);
        assertEquals("", activity.binding.main.inputtext.getText().toString());

        // With nothing left to clear, back shows the rating dialog.
        activity.onBackPressed();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.later_button).performClick();
        assertFalse(rating.isShowing());
        // "Later" closes the dialog and stores that answer, so the following press goes on to the
        // exit prompt instead of the dialog.
        assertEquals("later", AppUtils.getStoredPreference(context, "rating"));

        // The first press only warns.
        activity.onBackPressed();
        assertEquals("Press Again To Exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 seconds lets that first press lapse, so the next press warns again instead
        // of exiting, and only a prompt third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recentRowsShowLoadOnTapAndGoOnSwipe() throws Exception {
        MainActivity activity = start();
        // Two translations give two history rows, with the newest first.
        translate(activity, "cat");
        translate(activity, "dog");
        // Clearing resets the screen before the list is checked; idling runs the pending layout so
        // both rows exist as child views.
        activity.binding.main.clearInput.performClick();
        RecyclerView rv = activity.binding.main.rv;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getChildCount());

        // a finger swipes the newest row ("dog") to the right
        View row = rv.getChildAt(0);
        // Events go through the window's decor view, as a real finger's would, so the list's touch
        // handling sees the whole drag.
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch stays at the row's vertical centre in window coordinates and moves right from
        // x 20 to 300 in 20-pixel steps over 320 ms.
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 40; x <= 300; x += 20) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 320, MotionEvent.ACTION_UP, 300, y, 0));
        // One fake second lets the swipe finish and the delete run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<TranslationTable> rows = CreateDatabase.getDatabase(context).translationDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("cat", rows.get(0).getInputText());
        assertEquals(1, rv.getAdapter().getItemCount());

        // Text typed into the input is replaced when a row is tapped, and the tapped row becomes
        // the current translation.
        activity.binding.main.inputtext.setText("bird");
        rv.getChildAt(0).performClick();
        assertEquals("cat", activity.binding.main.inputtext.getText().toString());
        assertEquals("Gato", activity.binding.main.outputText.getText().toString());
        assertEquals("cat", activity.translationTable.getInputText());
    }
}
