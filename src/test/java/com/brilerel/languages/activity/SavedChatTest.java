/*
 * Runs the saved-conversations list against two stored conversations and checks the list, opening
 * one, deleting one or all of them, swiping and going back. Setup inserts the rows before the
 * activity is created and then waits until the adapter reports both. The swipe, valueOf and
 * waitUntil helpers are shared with ConversationTest. The database is reset after each test, so
 * these two rows are the only ones present.
 */
package com.brilerel.languages.activity;

import static com.brilerel.languages.activity.ConversationTest.swipe;
import static com.brilerel.languages.activity.ConversationTest.valueOf;
import static com.brilerel.languages.activity.ConversationTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.Databases;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.translate.all.languages.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedChatTest {
    private SavedChat savedChat;

    @Before
    public void openWithTwoChats() throws Exception {
        // The third constructor argument is the message count the row displays, as the "3" checked
        // for Trip shows.
        database().savedConversationDao().insert(new SavedConversationTable("Trip", "{\"ConversationList:\":[]}", 3));
        database().savedConversationDao().insert(new SavedConversationTable("Work", "{\"ConversationList:\":[]}", 1));
        // setupActivity runs the activity through to resume.
        savedChat = Robolectric.setupActivity(SavedChat.class);
        waitUntil(() -> shown() == 2);
    }

    @After
    public void resetDatabase() throws Exception {
        Databases.reset();
    }

    private static CreateDatabase database() {
        return CreateDatabase.getDatabase(ApplicationProvider.getApplicationContext());
    }

    private int shown() {
        // Returning -1 while no adapter is attached lets waitUntil keep polling instead of failing
        // on null.
        return savedChat.binding.recyclerView.getAdapter() == null ? -1 : savedChat.binding.recyclerView.getAdapter().getItemCount();
    }

    private View row(int position) {
        // Only positions already laid out have a view holder; for any other position the lookup
        // returns null and this call throws.
        return savedChat.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<SavedConversationTable> saved() throws InterruptedException {
        // Reads the stored rows back through ConversationTest's valueOf helper.
        return valueOf(database().savedConversationDao().getAll());
    }

    @Test
    public void listsTheSavedConversationsAndATapOpensOne() {
        assertEquals(View.GONE, savedChat.binding.emptyView.getVisibility());
        // Rows keep their insertion order, so Trip is at position 0.
        assertEquals("Trip", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        assertEquals("3", ((TextView) row(0).findViewById(R.id.count)).getText().toString());

        row(1).performClick();
        Intent next = shadowOf(savedChat).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), next.getComponent().getClassName());
        // The tapped conversation is passed whole, as a serializable "object" extra.
        assertEquals("Work", ((SavedConversationTable) next.getSerializableExtra("object")).getName());
    }

    @Test
    public void theDeleteIconAsksAndYesRemovesTheRow() throws Exception {
        row(0).findViewById(R.id.delete_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Deletion happens only after confirmation in the dialog.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("Successfully Delete", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> shown() == 1);
        assertEquals("Work", saved().get(0).getName());
    }

    @Test
    public void deleteAllAsksAndYesEmptiesTheList() throws Exception {
        savedChat.binding.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the click before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Successfully Delete All", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> shown() == 0);
        assertEquals(View.VISIBLE, savedChat.binding.emptyView.getVisibility());
    }

    @Test
    public void swipingARowDeletesIt() throws Exception {
        // Swiping position 1 removes Work and leaves Trip.
        swipe(savedChat.binding.recyclerView, 1);
        waitUntil(() -> shown() == 1);
        assertEquals("Trip", saved().get(0).getName());
    }

    @Test
    public void backCloses() {
        savedChat.binding.backButton.performClick();
        assertTrue(savedChat.isFinishing());
    }
}
