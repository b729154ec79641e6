/*
 * Builds the settings screen from SettingBinding and gives every row its click handler. The
 * clipboard switch is first set from the stored "clipservice" value and only then given
 * SettingCheckListener. Each row gets its own SettingClickListener instance, told apart by an
 * index from 0 to 9, while the title gets the shared EmptyClickListener.settingClick.
 */
package com.brilerel.languages.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.EmptyClickListener;
import app.ui.SettingCheckListener;
import app.ui.SettingClickListener;
import app.util.AppUtils;
import databinding.SettingBinding;

/**
 * Settings: clipboard service, history, favourites, saved chats, app language and languages.
 */
public final class Setting extends AppCompatActivity {
    public SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The switch shows the stored value before its listener is set, so showing it stores nothing.
        binding.clipServiceSwitch.setChecked(Boolean.parseBoolean(AppUtils.getStoredPreference(this, "clipservice")));
        binding.clipServiceSwitch.setOnCheckedChangeListener(new SettingCheckListener(this));
        binding.title.setOnClickListener(EmptyClickListener.settingClick);
        // The index is the only thing the listener receives besides this activity, so it alone
        // decides which action a row runs; swapping two indexes swaps their actions.
        binding.deleteAll.setOnClickListener(new SettingClickListener(this, 0));
        binding.backButton.setOnClickListener(new SettingClickListener(this, 1));
        binding.clipService.setOnClickListener(new SettingClickListener(this, 2));
        binding.history.setOnClickListener(new SettingClickListener(this, 3));
        binding.favourite.setOnClickListener(new SettingClickListener(this, 4));
        binding.savedChat.setOnClickListener(new SettingClickListener(this, 5));
        binding.shareApp.setOnClickListener(new SettingClickListener(this, 6));
        binding.appLanguage.setOnClickListener(new SettingClickListener(this, 7));
        binding.translateFrom.setOnClickListener(new SettingClickListener(this, 8));
        binding.translateTo.setOnClickListener(new SettingClickListener(this, 9));
    }
}
