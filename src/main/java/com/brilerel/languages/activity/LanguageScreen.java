/*
 * Shows the language list for one translation side and leaves building the list to an observer
 * once that side's recent languages are loaded. onCreate reads the side from the intent, wires the
 * toolbar buttons and the search box, then starts a coroutine that runs RecentLanguageTask against
 * the activity-scoped LanguageViewModel. The fields are public, and every helper object is
 * constructed with a reference to this activity. Back reads isSearching to decide whether it
 * leaves search mode or the screen.
 */
package com.brilerel.languages.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LanguageScreenAdapter;
import app.databinding.LanguageScreenBinding;
import app.translate.LanguageViewModel;
import app.translate.RecentLanguageTask;
import app.ui.LanguageListObserver;
import app.ui.LanguageScreenClickListener;
import app.ui.SearchTextWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Lists the languages for the side given by the "type" extra and stores the one picked.
 */
public final class LanguageScreen extends AppCompatActivity {
    public LanguageScreenBinding binding;

    /**
     * The side being chosen, "Translate From" or "Translate To": the preference key of the pick.
     */
    public String type;

    /**
     * Built on the first getValue(), not in the constructor, because getApplication() returns null
     * until the activity is attached, which happens after construction.
     */
    public final Lazy<LanguageViewModel> viewModel;

    /**
     * Set by the first list emission; typing before it is ignored.
     */
    public LanguageScreenAdapter adapter;

    /**
     * True while the search layout is shown; onBackPressed reads it and resets it to false when it
     * closes the search.
     */
    public boolean isSearching;

    public LanguageScreen() {
        viewModel = LazyKt.lazy(new Function0<LanguageViewModel>() {
            @Override
            public LanguageViewModel invoke() {
                Application application = getApplication();
                // Scoped to this activity, so the same LanguageViewModel instance survives
                // configuration changes; AndroidViewModelFactory passes the Application to its
                // constructor.
                return new ViewModelProvider(LanguageScreen.this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LanguageViewModel.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LanguageScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Null if the intent carries no "type" extra; the value is handed unchanged to
        // RecentLanguageTask below.
        type = getIntent().getStringExtra("type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both toolbar buttons use LanguageScreenClickListener, each instance told apart only by
        // the index passed with the activity.
        binding.toolbar.backButton.setOnClickListener(new LanguageScreenClickListener(this, 0));
        binding.toolbar.searchButton.setOnClickListener(new LanguageScreenClickListener(this, 1));
        binding.toolbar.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // The recent rows of this side are read on the IO dispatcher; the list is built on the main
        // thread once they arrive.
        RecentLanguageTask task = new RecentLanguageTask(viewModel.getValue(), type, new LanguageListObserver(this));
        // Launched in lifecycleScope, so the load is cancelled if the activity is destroyed before
        // it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> task.execute(continuation));
    }

    /**
     * Back closes the search first (clearing it restores the whole list), then the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSearching) {
            isSearching = false;
            binding.toolbar.searchLayout.setVisibility(View.GONE);
            binding.toolbar.title.setVisibility(View.VISIBLE);
            binding.toolbar.searchInput.setText("");
            return;
        }
        super.onBackPressed();
    }
}
