/*
 * Holder for the main screen's views: the drawer, the navigation view and its entries, and the
 * included content binding. Unlike the bindings that inflate, it has no inflate or bind; its
 * public constructor takes every view already found and stores each one unchanged. rootView and
 * drawerLayout are separate parameters, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * The main screen (layout activity_main): the drawer with its entries and the included content;
 * MainActivity looks its views up and builds it.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView conversation;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView favourite;

    @NonNull
    public final TextView history;

    @NonNull
    public final ImageView icon;

    /**
     * A binding rather than a view, so it must be built before this one and passed in whole.
     */
    @NonNull
    public final MainContentBinding main;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TextView setting;

    @NonNull
    public final TextView t1;

    @NonNull
    public final View view1;

    public MainBinding(@NonNull DrawerLayout rootView, @NonNull TextView camera, @NonNull TextView conversation, @NonNull DrawerLayout drawerLayout, @NonNull TextView favourite, @NonNull TextView history, @NonNull ImageView icon, @NonNull MainContentBinding main, @NonNull NavigationView navView, @NonNull TextView setting, @NonNull TextView t1, @NonNull View view1) {
        this.rootView = rootView;
        this.camera = camera;
        this.conversation = conversation;
        this.drawerLayout = drawerLayout;
        this.favourite = favourite;
        this.history = history;
        this.icon = icon;
        this.main = main;
        this.navView = navView;
        this.setting = setting;
        this.t1 = t1;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
