/*
 * Lists the translation history in the shared list layout. The back and delete-all buttons share
 * HistoryClickListener, with modes 0 and 1. The list is loaded on every resume through a
 * HistoryLoadJob on the IO dispatcher, and a HistoryListObserver fills historyAdapter or shows the
 * empty view.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilerel.translate.all.languages.R;

import app.adapter.TranslationAdapter;
import app.databinding.ListBinding;
import app.translate.HistoryLoadJob;
import app.translate.MainViewModel;
import app.ui.HistoryClickListener;
import app.ui.HistoryListObserver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * All saved translations, newest first. A tap opens one in the main screen, its star marks it as a
 * favourite, and delete all empties the history after asking.
 */
public final class History extends AppCompatActivity {
    /**
     * Set in onCreate, before any view is used.
     */
    public ListBinding binding;

    /**
     * Set by HistoryListObserver each time a non-empty list arrives.
     */
    public TranslationAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The list layout is shared with Favourite, so the title is set here.
        binding.titleText.setText(R.string.history);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Mode 0 is for the back button and mode 1 for delete all.
        binding.backButton.setOnClickListener(new HistoryClickListener(this, 0));
        binding.deleteAllButton.setOnClickListener(new HistoryClickListener(this, 1));
    }

    /**
     * The list is read again on each resume, off the main thread; the observer shows it or the empty
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One MainViewModel is kept per activity, so each resume reuses it.
        MainViewModel viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(MainViewModel.class);
        HistoryLoadJob job = new HistoryLoadJob(viewModel, new HistoryListObserver(this));
        // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> job.invoke(continuation));
    }
}
