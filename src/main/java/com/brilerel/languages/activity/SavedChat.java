/*
 * Shows the saved conversations as a list, with an empty view when there are none, and lets a row
 * be swiped away. onCreate wires the back and delete-all buttons, attaches a swipe helper that
 * reports to this activity, and asks fetchSavedChat, on the IO dispatcher, for a LiveData of the
 * rows. Every emission of that LiveData rebuilds the adapter in showChats, and onItemSwiped
 * deletes the row at the swiped position of the adapter's list, so positions always refer to the
 * list shown last.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.translate.all.languages.R;

import app.adapter.SavedChatAdapter;
import app.adapter.SavedChatSwipeCallback;
import app.databinding.ListBinding;
import app.ui.SavedChatClickListener;
import app.ui.SavedChatFetchKt;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The saved conversations: a tap opens one in Conversation; delete one, delete all, or swipe one
 * away.
 */
public final class SavedChat extends AppCompatActivity implements SavedChatSwipeCallback.SavedChatSwipeListener {
    /**
     * Assigned in onCreate before any listener, swipe callback or observer that reads it is
     * registered.
     */
    public ListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.titleText.setText(R.string.saved_chats_title);
        binding.backButton.setOnClickListener(new SavedChatClickListener(this, 0));
        binding.deleteAllButton.setOnClickListener(new SavedChatClickListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Drag directions are 0, so rows cannot be moved; a swipe either left or right ends in
        // onItemSwiped.
        new ItemTouchHelper(new SavedChatSwipeCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
                .attachToRecyclerView(binding.recyclerView);
        // The list follows the table: every change shows it again.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SavedChatFetchKt.fetchSavedChat(this, liveData -> {
                    // observe ties the observer to this activity's lifecycle: values arrive on the
                    // main thread only while it is started, and the observer is removed on
                    // destroy.
                    liveData.observe(this, this::showChats);
                    return Unit.INSTANCE;
                }, continuation));
    }

    /**
     * A new adapter is set for each emission instead of updating the old one, and its list is what
     * onItemSwiped indexes. An empty list hides the RecyclerView and shows emptyView, for example
     * right after the last row is swiped away.
     */
    public final void showChats(List<SavedConversationTable> list) {
        binding.recyclerView.setAdapter(new SavedChatAdapter(list));
        binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A swiped row is deleted.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Nothing refreshes the list here: the delete changes the table, the observed LiveData
        // emits the shorter list, and showChats rebuilds it. The call runs on the main thread,
        // which the database builder allows.
        CreateDatabase.getDatabase(this).savedConversationDao().delete(((SavedChatAdapter) binding.recyclerView.getAdapter()).list.get(position));
    }
}
