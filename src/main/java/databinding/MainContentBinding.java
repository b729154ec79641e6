/*
 * Holds the main screen's content views, all passed in already found: the ConstraintLayout root,
 * the nested ActionBarBinding, one EditText, two CardView, a NestedScrollView, a RecyclerView, a
 * ProgressBar, and the ImageView and TextView fields. Nothing is looked up or checked here; each
 * constructor argument is stored in the field of the same name, and getRoot returns the root.
 * Adding a view means adding a field, a parameter and an assignment, then updating every caller,
 * because arguments are matched only by position.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The main screen's content (layout main_content, included in activity_main as "main"); MainActivity
 * looks its views up and builds it.
 */
public final class MainContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a binding, not a view, so the bar's button is reached as actionBar.menuButton.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final ImageView cam;

    @NonNull
    public final ImageView clearInput;

    @NonNull
    public final TextView historytxt;

    /**
     * The only EditText among the fields; every other text field, outputText included, is a
     * TextView.
     */
    @NonNull
    public final EditText inputtext;

    @NonNull
    public final CardView inputview;

    @NonNull
    public final ImageView ivCopyOutputMain;

    @NonNull
    public final ImageView ivFavoriteOutputMain;

    @NonNull
    public final ImageView ivFullScreenMain;

    @NonNull
    public final ImageView ivShareOutputMain;

    @NonNull
    public final ImageView ivSpeakInput;

    @NonNull
    public final ImageView ivSpeakOutputMain;

    @NonNull
    public final TextView leftlng;

    @NonNull
    public final ImageView lngSwitch;

    @NonNull
    public final ImageView mic;

    @NonNull
    public final TextView outputLanguage;

    @NonNull
    public final TextView outputText;

    @NonNull
    public final CardView outputview;

    @NonNull
    public final ProgressBar progressMain;

    @NonNull
    public final TextView rightlng;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView translate;

    /**
     * Twenty-four parameters, ten of them ImageView and six TextView, so two of the same type
     * passed in swapped order compile and cross the fields without any error; pass them exactly in
     * this order.
     */
    public MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar, @NonNull ImageView cam, @NonNull ImageView clearInput, @NonNull TextView historytxt, @NonNull EditText inputtext, @NonNull CardView inputview, @NonNull ImageView ivCopyOutputMain, @NonNull ImageView ivFavoriteOutputMain, @NonNull ImageView ivFullScreenMain, @NonNull ImageView ivShareOutputMain, @NonNull ImageView ivSpeakInput, @NonNull ImageView ivSpeakOutputMain, @NonNull TextView leftlng, @NonNull ImageView lngSwitch, @NonNull ImageView mic, @NonNull TextView outputLanguage, @NonNull TextView outputText, @NonNull CardView outputview, @NonNull ProgressBar progressMain, @NonNull TextView rightlng, @NonNull RecyclerView rv, @NonNull NestedScrollView scrollView, @NonNull TextView translate) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.cam = cam;
        this.clearInput = clearInput;
        this.historytxt = historytxt;
        this.inputtext = inputtext;
        this.inputview = inputview;
        this.ivCopyOutputMain = ivCopyOutputMain;
        this.ivFavoriteOutputMain = ivFavoriteOutputMain;
        this.ivFullScreenMain = ivFullScreenMain;
        this.ivShareOutputMain = ivShareOutputMain;
        this.ivSpeakInput = ivSpeakInput;
        this.ivSpeakOutputMain = ivSpeakOutputMain;
        this.leftlng = leftlng;
        this.lngSwitch = lngSwitch;
        this.mic = mic;
        this.outputLanguage = outputLanguage;
        this.outputText = outputText;
        this.outputview = outputview;
        this.progressMain = progressMain;
        this.rightlng = rightlng;
        this.rv = rv;
        this.scrollView = scrollView;
        this.translate = translate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
