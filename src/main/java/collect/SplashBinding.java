package collect;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerel.translate.all.languages.R;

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
        View root = inflater.inflate(R.layout.splash, null, false);
        int[] ids = {R.id.lottie_view, R.id.policy_text, R.id.start_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new SplashBinding(root, views[0], views[1], views[2]);
    }
}
