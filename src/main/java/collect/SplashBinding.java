/*
 * Builds the splash layout and holds its root and three required child views. The constructor is
 * private, so inflate is the only way to get one, and getRoot hands the root to setContentView or
 * to a parent.
 */
package collect;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilerel.translate.all.languages.R;

import databinding.RequiredViews;

/**
 * The launcher screen (layout splash): the animation, the start button and the policy link.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View lottieView;

    @NonNull
    public final View policyText;

    @NonNull
    public final View startText;

    private SplashBinding(@NonNull View root, @NonNull View lottieView, @NonNull View policyText, @NonNull View startText) {
        this.root = root;
        this.lottieView = lottieView;
        this.policyText = policyText;
        this.startText = startText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root goes.
        View root = inflater.inflate(R.layout.splash, null, false);
        int[] ids = {R.id.lottie_view, R.id.policy_text, R.id.start_text};
        // The returned views follow the order of ids, and the indexes below depend on that order:
        // adding or reordering an id means changing both.
        View[] views = RequiredViews.findAll(root, ids);
        return new SplashBinding(root, views[0], views[1], views[2]);
    }
}
