/*
 * Drives the Conversation activity under Robolectric. It checks that a spoken phrase is
 * translated, stored in the conversation table and shown on its speaker's side; that rows speak,
 * copy, swipe away and clear; and that save, opening a saved conversation and the language buttons
 * behave. The helpers share one pattern: they seed or read the database through CreateDatabase,
 * then poll the main looper with waitUntil until the activity's LiveData-fed list catches up,
 * because inserts and loads finish off the main thread. speak taps a side before its microphone,
 * and the tests show that the chosen side decides the recogniser's language.
 */
package com.brilerel.languages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.translate.all.languages.R;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * Clears the shared database after every test, so rows seeded by one test never change the
     * list counts another test waits for.
     */
    @After
    public void resetDatabase() throws Exception {
        Databases.reset();
    }

    private static CreateDatabase database() {
        // Reaches the database through the application context; rows inserted here are the ones
        // the activity's observers receive in these tests.
        return CreateDatabase.getDatabase(ApplicationProvider.getApplicationContext());
    }

    /** Runs the main looper until the condition holds (the database and APY work on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each advancing the main looper's clock by 20 ms and sleeping 20 ms
        // of real time. That is about 8 seconds of real waiting in all; the sleep lets background
        // threads finish while idleFor runs what they post to the main thread.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A final 100 ms of looper time runs anything the change has just posted, such as layout
        // or scroll steps, before the last check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fails the test if the condition never held, instead of returning quietly once the loop
        // runs out.
        assertTrue(condition.getAsBoolean());
    }

    static <T> T valueOf(LiveData<T> live) throws InterruptedException {
        // A no-op observer keeps the LiveData active so it loads; with no active observer its
        // value can stay null.
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        // Only null counts as not loaded, so a loaded empty list still ends the wait.
        waitUntil(() -> live.getValue() != null);
        // The observer is removed so it does not keep the LiveData active after the read.
        live.removeObserver(observer);
        return live.getValue();
    }

    /** Drags a row of the list to the right, as a finger does, and lets the swipe finish. */
    static void swipe(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // Starts a quarter of the way across, at the row's vertical middle; on a 480 px wide list
        // x starts at 120.
        float x = list.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each adding width/14: for width 480 that is about 34 px per step,
        // ending near x = 463.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x + i * list.getWidth() / 14f, y, 0));
        }
        // The lift comes at the same distance as the last move, 16 ms after it.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x + list.getWidth() * 10 / 14f, y, 0));
        // A second of looper time lets the swipe animation end and its callback run before the
        // caller waits on the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<ConversationTable> entries() throws InterruptedException {
        // Reads what was persisted through the DAO, not the activity's list, so checks see the
        // stored order and values.
        return valueOf(database().conversationDao().getAll());
    }

    private static void addEntry(String input, String output) {
        // Id 0, English input, Spanish output and true leftToRight; in these tests such rows
        // render on the left side.
        database().conversationDao().insert(new ConversationTable(0, input, "en", output, "es", true));
    }

    private static Conversation open() {
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(Conversation.class).setup().get();
    }

    /** The user taps a side and its microphone and says the phrase; returns the recogniser's request. */
    private static Intent speak(Conversation conversation, View side, View mic, String phrase) {
        side.performClick();
        mic.performClick();
        // Robolectric records the startActivityForResult call instead of launching a recogniser;
        // the recorded intent is returned so callers can check its language.
        Intent request = shadowOf(conversation).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase)));
        // Returns RESULT_OK with the phrase as the only recognition result, the form the activity
        // receives from a real recogniser.
        shadowOf(conversation).receiveResult(request, Activity.RESULT_OK, result);
        return request;
    }

    private static View row(Conversation conversation, int position) {
        // Throws NullPointerException when the position has no bound holder, so callers first wait
        // until the row is laid out or scrolled into view.
        return conversation.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPhraseIsTranslatedStoredAndShownOnItsSideScrolledTo() throws Exception {
        Conversation conversation = open();
        // The adapter exists once the first load arrives, and with no rows the empty view is
        // shown.
        waitUntil(() -> conversation.adapter != null);
        assertEquals(View.VISIBLE, conversation.binding.emptyView.getVisibility());
        // Twelve earlier rows put the new phrase at index 12, so the last-visible check below
        // shows that the list scrolls to its end.
        for (int i = 0; i < 12; i++) {
            addEntry("one", "uno");
        }
        waitUntil(() -> conversation.conversationlist.size() == 12);
        assertEquals(View.GONE, conversation.binding.emptyView.getVisibility());

        Intent request = speak(conversation, conversation.binding.inputButton, conversation.binding.inputMic, "hello");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // With no language preference stored, the input side asks the recogniser for "en".
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        waitUntil(() -> conversation.conversationlist.size() == 13);
        ConversationTable entry = entries().get(12);
        assertEquals("hello", entry.getInputText());
        assertEquals("hola", entry.getOutputText());
        // leftToRight is true for a phrase spoken on the input side.
        assertTrue(entry.getLeftToRight());
        // the newest entry is scrolled into view, on the left
        waitUntil(() -> ((LinearLayoutManager) conversation.binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition() == 12);
        View row = row(conversation, 12);
        assertEquals(View.VISIBLE, row.findViewById(R.id.left).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.right).getVisibility());
        assertEquals("hola", ((TextView) row.findViewById(R.id.left_output_tv)).getText().toString());
    }

    @Test
    public void theSideButtonsChooseWhoSpeaksAndInWhichLanguage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // From is Spanish and To is English, so the output side speaks English and its translation
        // comes out in "es".
        AppUtils.savePreference(context, "string", "Translate From", "Spanish");
        AppUtils.savePreference(context, "string", "Translate To", "English");
        Conversation conversation = open();
        // Tapping a side shows only that side's layout.
        conversation.binding.outputButton.performClick();
        assertEquals(View.VISIBLE, conversation.binding.outputLayout.getVisibility());
        assertEquals(View.GONE, conversation.binding.inputLayout.getVisibility());

        Intent request = speak(conversation, conversation.binding.outputButton, conversation.binding.outputMic, "good morning");
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        waitUntil(() -> conversation.conversationlist.size() == 1);
        ConversationTable entry = conversation.conversationlist.get(0);
        assertEquals("buenos días", entry.getOutputText());
        assertEquals("es", entry.getOutputCode());
        View row = row(conversation, 0);
        // An entry spoken on the output side renders on the right only.
        assertEquals(View.VISIBLE, row.findViewById(R.id.right).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.left).getVisibility());

        conversation.binding.inputButton.performClick();
        assertEquals(View.VISIBLE, conversation.binding.inputLayout.getVisibility());
        assertEquals(View.GONE, conversation.binding.outputLayout.getVisibility());
        // After switching back to the input side, its microphone starts the recogniser in the
        // stored From language, Spanish.
        conversation.binding.inputMic.performClick();
        assertEquals("es", shadowOf(conversation).getNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void anEntrySpeaksAndCopiesItsTranslation() throws Exception {
        // The shadow engine must report Spanish as available before the row will speak in it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        addEntry("hello", "hola");
        ActivityController<Conversation> controller = Robolectric.buildActivity(Conversation.class).setup();
        Conversation conversation = controller.get();
        waitUntil(() -> conversation.conversationlist.size() == 1);
        View row = row(conversation, 0);
        row.findViewById(R.id.left_speak).performClick();
        // The speak button reads the translation, not the input text.
        assertEquals("hola", shadowOf(conversation.adapter.textToSpeech).getLastSpokenText());

        row.findViewById(R.id.left_copy).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) conversation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // one engine serves every row; it is released when a new entry brings a new adapter, and
        // the last one with the screen
        TextToSpeech engine = conversation.adapter.textToSpeech;
        // Creating one more view holder reuses the adapter's engine instead of making one per row.
        conversation.adapter.createViewHolder(conversation.binding.recyclerView, 0);
        assertSame(engine, conversation.adapter.textToSpeech);
        addEntry("thanks", "gracias");
        waitUntil(() -> conversation.conversationlist.size() == 2);
        // The new row reloads the list with a new adapter, and the previous adapter's engine has
        // been shut down.
        assertTrue(shadowOf(engine).isShutdown());
        controller.destroy();
        // Destroying the activity shuts down the engine of the adapter that was current at that
        // point.
        assertTrue(shadowOf(conversation.adapter.textToSpeech).isShutdown());
    }

    @Test
    public void swipingAnEntryDeletesIt() throws Exception {
        addEntry("hello", "hola");
        addEntry("thanks", "gracias");
        Conversation conversation = open();
        waitUntil(() -> conversation.conversationlist.size() == 2);
        // Swiping the first row deletes it from the store, so "gracias" becomes the only stored
        // entry.
        swipe(conversation.binding.recyclerView, 0);
        waitUntil(() -> conversation.conversationlist.size() == 1);
        assertEquals("gracias", entries().get(0).getOutputText());
    }

    @Test
    public void deleteAllAsksThenYesEmptiesAndNoKeeps() throws Exception {
        addEntry("hello", "hola");
        Conversation conversation = open();
        waitUntil(() -> conversation.conversationlist.size() == 1);
        // In this screen the empty-state icon opens the clear-all question.
        conversation.binding.emptyState.emptyIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; the stored entry stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal posted to the looper before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, entries().size());

        conversation.binding.emptyState.emptyIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive choice's work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Successfully Clear All", ShadowToast.getTextOfLatestToast());
        // The list empties only after the delete finishes on its own thread, and the empty view
        // then comes back.
        waitUntil(() -> conversation.conversationlist.isEmpty());
        assertEquals(View.VISIBLE, conversation.binding.emptyView.getVisibility());
    }

    @Test
    public void saveAsksForANameThenSavesAgainUnderIt() throws Exception {
        Conversation conversation = open();
        waitUntil(() -> conversation.adapter != null);
        // With no entries there is nothing to save: the screen shows a toast and opens no dialog.
        conversation.binding.save.performClick();
        assertEquals("No conversation found", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        addEntry("hello", "hola");
        waitUntil(() -> conversation.conversationlist.size() == 1);
        conversation.binding.save.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.saved).performClick();
        assertEquals("Enter name first", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.name)).setText(" Trip ");
        // The name is trimmed, so " Trip " is stored as "Trip".
        dialog.findViewById(R.id.saved).performClick();
        assertEquals("Successfully Save", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        List<SavedConversationTable> saved = valueOf(database().savedConversationDao().getAll());
        assertEquals(1, saved.size());
        assertEquals("Trip", saved.get(0).getName());
        // The saved column holds the serialised list, read back here through the view model's
        // deserializer.
        assertEquals("hola", conversation.getViewModel().deserializeConversations(saved.get(0).getSaved()).get(0).getOutputText());

        // saved once: save stores it again under that name, without asking
        addEntry("thanks", "gracias");
        waitUntil(() -> conversation.conversationlist.size() == 2);
        // Clears earlier toasts so the next check sees only a toast from this save.
        ShadowToast.reset();
        conversation.binding.save.performClick();
        // The latest dialog is still the earlier one, which shows that no naming dialog opened
        // this time.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Successfully Save", ShadowToast.getTextOfLatestToast());
        saved = valueOf(database().savedConversationDao().getAll());
        assertEquals(1, saved.size());
        // The same record is overwritten, now counting two chats, rather than a second record
        // being added.
        assertEquals(2, saved.get(0).getTotalChat());
    }

    @Test
    public void openedWithASavedConversationItShowsItsEntriesAndSavesUnderItsName() throws Exception {
        addEntry("other", "otro");
        // Two saved entries, one spoken on each side, serialised the way the screen reads them
        // back.
        String json = "{\"ConversationList:\":[{\"id\":1,\"inputText\":\"hello\",\"inputCode\":\"en\",\"outputText\":\"hola\","
                + "\"outputCode\":\"es\",\"leftToRight\":true},{\"id\":2,\"inputText\":\"gracias\",\"inputCode\":\"es\","
                + "\"outputText\":\"thanks\",\"outputCode\":\"en\",\"leftToRight\":false}]}";
        // The saved conversation is passed as the "object" extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Conversation.class)
                .putExtra("object", new SavedConversationTable("Trip", json, 2));
        Conversation conversation = Robolectric.buildActivity(Conversation.class, intent).setup().get();
        // Only the saved entries are shown; the stored "other" row would make three.
        waitUntil(() -> conversation.conversationlist.size() == 2);
        assertEquals("hola", ((TextView) row(conversation, 0).findViewById(R.id.left_output_tv)).getText().toString());
        // The second saved entry has leftToRight false, so its translation shows on the right.
        assertEquals("thanks", ((TextView) row(conversation, 1).findViewById(R.id.right_output_tv)).getText().toString());

        conversation.binding.save.performClick();
        // A conversation opened from a save already has a name, so saving asks nothing and keeps
        // that name.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Successfully Save", ShadowToast.getTextOfLatestToast());
        assertEquals("Trip", valueOf(database().savedConversationDao().getAll()).get(0).getName());
    }

    @Test
    public void theLanguagesAreChosenOnTheLanguageScreenAndBackCloses() {
        ActivityController<Conversation> controller = Robolectric.buildActivity(Conversation.class).setup();
        Conversation conversation = controller.get();
        conversation.binding.inputLanguage.performClick();
        // Robolectric records the language screen launch instead of starting it.
        Intent next = shadowOf(conversation).getNextStartedActivity();
        assertEquals(LanguageScreen.class.getName(), next.getComponent().getClassName());
        // The "type" extra tells the language screen which side's language is being picked.
        assertEquals("Translate From", next.getStringExtra("type"));
        conversation.binding.outputLanguage.performClick();
        assertEquals("Translate To", shadowOf(conversation).getNextStartedActivity().getStringExtra("type"));

        // the language screen stores the pick; back here, the side shows it
        AppUtils.savePreference(conversation, "string", "Translate To", "French");
        // Pausing and resuming makes the activity read the stored preference again.
        controller.pause().resume();
        assertEquals("French", conversation.binding.outputLanguage.getText().toString());
        assertEquals("French", conversation.binding.outputButton.getText().toString());

        // Back closes the conversation screen.
        conversation.binding.back.performClick();
        assertTrue(conversation.isFinishing());
    }
}
