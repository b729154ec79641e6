/*
 * Holds a two-sided conversation whose entries live in the ConversationTable DAO. translate
 * inserts an entry and a swipe deletes one. A ConversationHistoryTask with a ConversationObserver
 * feeds the rows back into conversationlist. Opening a saved conversation first replaces the
 * table's rows with its entries. Speech results go to speechLauncher's ConversationResultHandler,
 * and the languages are reread on every resume.
 */
package com.brilerel.languages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.languages.model.LanguageModel;

import app.adapter.ConversationAdapter;
import app.adapter.ConversationSwipeCallback;
import app.dao.ConversationDao;
import app.databinding.ConversationBinding;
import app.translate.ConversationHistoryTask;
import app.translate.ConversationViewModel;
import app.translate.TranslateWordTask;
import app.ui.ConversationClickListener;
import app.ui.ConversationObserver;
import app.ui.ConversationResultHandler;
import app.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * A two-sided spoken conversation, translated entry by entry.
 */
public final class Conversation extends AppCompatActivity implements ConversationSwipeCallback.ConversationSwipeListener {
    /**
     * Set in onCreate, before the listeners that use it are attached.
     */
    public ConversationBinding binding;

    public LanguageModel inputlnginfo;

    public LanguageModel outputlnginfo;

    /**
     * The recogniser's language: the code of the side chosen last (null until a side is chosen).
     */
    public String languagecode;

    /**
     * True while the input side speaks: its phrases are translated into the output language.
     */
    public boolean isInputbtnClick;

    /**
     * Its results go to the ConversationResultHandler registered in the constructor.
     */
    public ActivityResultLauncher<Intent> speechLauncher;

    /**
     * The entries shown, as the ConversationTable LiveData last gave them.
     */
    public ArrayList<ConversationTable> conversationlist = new ArrayList<>();

    /**
     * May still be null when the screen closes, which is why onDestroy checks it.
     */
    public ConversationAdapter adapter;

    /**
     * The position the list scrolls to on its next change; -1 scrolls to the newest entry.
     */
    public int pendingPosition = -1;

    /**
     * Set once the conversation has a name (saved here, or opened from Saved chats): save then
     * stores it again under savedName.
     */
    public boolean isSaved;

    /**
     * Taken from the saved row's name when the screen opens from a saved conversation.
     */
    public String savedName;

    public Conversation() {
        // Registered before the activity starts, as registerForActivityResult requires.
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConversationResultHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Each view gets a ConversationClickListener mode: both mics share 3, and the empty icon
        // and text share 4.
        binding.back.setOnClickListener(new ConversationClickListener(this, 0));
        binding.inputButton.setOnClickListener(new ConversationClickListener(this, 1));
        binding.outputButton.setOnClickListener(new ConversationClickListener(this, 2));
        binding.inputMic.setOnClickListener(new ConversationClickListener(this, 3));
        binding.outputMic.setOnClickListener(new ConversationClickListener(this, 3));
        binding.emptyState.emptyIcon.setOnClickListener(new ConversationClickListener(this, 4));
        binding.emptyState.emptyText.setOnClickListener(new ConversationClickListener(this, 4));
        binding.save.setOnClickListener(new ConversationClickListener(this, 5));
        binding.inputLanguage.setOnClickListener(new ConversationClickListener(this, 6));
        binding.outputLanguage.setOnClickListener(new ConversationClickListener(this, 7));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Drag directions are 0, so rows can only be swiped, left or right, and each swipe calls
        // onItemSwiped.
        new ItemTouchHelper(new ConversationSwipeCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
                .attachToRecyclerView(binding.recyclerView);

        // A saved conversation becomes the current one: the list shows the ConversationTable rows.
        Serializable extra = getIntent().getSerializableExtra("object");
        // A missing extra fails instanceof too, so the table's current rows are kept.
        if (extra instanceof SavedConversationTable) {
            SavedConversationTable saved = (SavedConversationTable) extra;
            isSaved = true;
            savedName = saved.getName();
            ConversationDao dao = CreateDatabase.getDatabase(this).conversationDao();
            // The table is emptied first, so the saved entries replace the current ones rather
            // than being added to them.
            dao.deleteAll();
            for (ConversationTable entry : getViewModel().deserializeConversations(saved.getSaved())) {
                dao.insert(entry);
            }
        }
        // The history is loaded off the main thread, through launch.
        ConversationHistoryTask task = new ConversationHistoryTask(getViewModel(), new ConversationObserver(this));
        launch((scope, continuation) -> task.execute(continuation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a language changed elsewhere shows on both the labels and the
        // buttons.
        inputlnginfo = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate From"));
        outputlnginfo = getViewModel().findLanguage(AppUtils.getStoredPreference(this, "Translate To"));
        binding.inputLanguage.setText(inputlnginfo.getLanguageName());
        binding.outputLanguage.setText(outputlnginfo.getLanguageName());
        binding.inputButton.setText(inputlnginfo.getLanguageName());
        binding.outputButton.setText(outputlnginfo.getLanguageName());
        // A side chosen before a language change listens in its new language.
        if (languagecode != null) {
            languagecode = (isInputbtnClick ? inputlnginfo : outputlnginfo).getLanguageCode();
        }
    }

    /** The list's speech engine, if a row made one, is released with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine exists only if a row created one.
        if (adapter != null && adapter.textToSpeech != null) {
            adapter.textToSpeech.shutdown();
        }
    }

    public final ConversationViewModel getViewModel() {
        // ViewModelProvider keeps one ConversationViewModel per activity, so every call gets the
        // same one.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ConversationViewModel.class);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Translates a recognised phrase and stores it as an entry; leftToRight tells which side spoke.
     * The error texts of the translator are shown and nothing is stored.
     */
    public void translate(String word, String fromCode, String toCode, boolean leftToRight) {
        TranslateWordTask task = new TranslateWordTask(word, fromCode, toCode, result -> {
            if (result == null) {
                showMessage("Server Not Responding");
            } else if (result.equals("Fail to Translate") || result.contains("There seems to be a network issue!")) {
                showMessage(result);
            } else {
                // Only a real translation becomes a row, holding the spoken word, both codes, the
                // result and which side spoke.
                CreateDatabase.getDatabase(this).conversationDao().insert(new ConversationTable(0, word, fromCode, result, toCode, leftToRight));
            }
            return Unit.INSTANCE;
        });
        // The task runs on the IO dispatcher, through launch.
        launch((scope, continuation) -> task.execute(continuation));
    }

    /**
     * A swiped entry is deleted; the list keeps its place.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Set before the delete, so the list update that follows scrolls back to this place.
        pendingPosition = position;
        // The position indexes conversationlist, so that list must match the rows the adapter
        // shows.
        CreateDatabase.getDatabase(this).conversationDao().delete(conversationlist.get(position));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // lifecycleScope cancels the job when the activity is destroyed, and IO keeps database and
        // network work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
