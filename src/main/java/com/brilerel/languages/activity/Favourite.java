/*
 * Lists the favourite translations in the shared list layout, with its own title and no delete-all
 * button. The favourites are loaded on each resume through a FavouriteTask on the IO dispatcher.
 * The task reports to a FavouriteListObserver, which fills adapter or shows the empty view.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilerel.translate.all.languages.R;

import app.adapter.TranslationAdapter;
import app.databinding.ListBinding;
import app.translate.FavouriteTask;
import app.translate.MainViewModel;
import app.ui.ActivityClickListener;
import app.ui.EmptyClickListener;
import app.ui.FavouriteListObserver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The translations marked as favourite. Un-starring a row takes it off the list and the favourites.
 */
public final class Favourite extends AppCompatActivity {
    /**
     * Set in onCreate, before any view is used.
     */
    public ListBinding binding;

    /**
     * Set by FavouriteListObserver each time a non-empty list arrives.
     */
    public TranslationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The list layout is shared with History, so the title is set here.
        binding.titleText.setText(R.string.favourite);
        // Favourites are cleared one by one through their stars; there is no delete all here.
        binding.deleteAllButton.setVisibility(View.GONE);
        // A vertical list, one translation per row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.backButton.setOnClickListener(new ActivityClickListener(this));
        // The empty view uses the shared favouriteClick listener rather than one built for this
        // activity.
        binding.emptyView.setOnClickListener(EmptyClickListener.favouriteClick);
    }

    /**
     * The favourites are read again on each resume, off the main thread; the observer shows them or
     * the empty view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One MainViewModel is kept per activity, so each resume reuses it.
        MainViewModel viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(MainViewModel.class);
        FavouriteTask task = new FavouriteTask(viewModel, new FavouriteListObserver(this));
        // The job runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> task.execute(continuation));
    }
}
