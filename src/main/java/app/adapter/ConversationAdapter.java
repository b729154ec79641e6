/*
 * Binds a list of ConversationTable entries into RecyclerView rows, each showing either a left or
 * a right bubble, and speaks a row's output text through one TextToSpeech engine shared by all
 * rows. onCreateViewHolder captures the parent context and creates the engine on first use. onInit
 * then sets rate, pitch and a progress listener whose onDone posts a DelayedTask on the UI thread.
 * The speak listeners made in onBindViewHolder call speakText and then record speakIcon and
 * lastConversation, so a later tap during speech can stop playback and restore that icon. The
 * context must be set by onCreateViewHolder before showToast, the copy listeners or onDone run, or
 * they throw.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.translate.all.languages.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DelayedTask;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnInitListener because the adapter itself is passed to the TextToSpeech constructor,
 * so the engine reports back through onInit here.
 */
public final class ConversationAdapter extends RecyclerView.Adapter implements TextToSpeech.OnInitListener {
    /**
     * The caller's own list, not a copy. getItemCount and onBindViewHolder read it directly, and
     * the speak listener reads it again by position at click time.
     */
    public final ArrayList<ConversationTable> history;
    /**
     * Entry of the most recent speak tap, set only after speakText returns. The next stopping tap
     * reads it to choose which icon colour to restore.
     */
    public ConversationTable lastConversation;
    public int lastPosition;
    /**
     * Null until the first onCreateViewHolder. onDone casts it to Activity, so the RecyclerView
     * must sit in an Activity.
     */
    public Context context;
    /**
     * Icon of the last tapped speak button. It shows ic_speaked while speaking, and speakText
     * resets it when a later tap stops speech.
     */
    public ImageView speakIcon;
    /**
     * Created lazily in onCreateViewHolder and null before that, so every use checks it for null
     * first.
     */
    public TextToSpeech textToSpeech;

    /**
     * Holds the views of one conversation_item row. Each findViewById result is checked, and
     * construction throws if an id is missing from the layout.
     */
    public static final class ConversationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView leftSpeak;
        public final ImageView rightSpeak;
        public final ConstraintLayout foreground;
        public final ConstraintLayout leftLayout;
        public final ConstraintLayout rightLayout;
        public final TextView leftInputText;
        public final TextView rightInputText;
        public final TextView leftOutputText;
        public final TextView rightOutputText;
        public final ImageView leftSpeakButton;
        public final ImageView rightSpeakButton;
        public final ImageView leftCopy;
        public final ImageView rightCopy;

        public ConversationViewHolder(View view) {
            super(view);
            View leftSpeakView = view.findViewById(R.id.left_speak);
            Intrinsics.checkNotNullExpressionValue(leftSpeakView, "itemView.findViewById(R.id.left_speak)");
            this.leftSpeak = (ImageView) leftSpeakView;
            View rightSpeakView = view.findViewById(R.id.right_speak);
            Intrinsics.checkNotNullExpressionValue(rightSpeakView, "itemView.findViewById(R.id.right_speak)");
            this.rightSpeak = (ImageView) rightSpeakView;
            View foregroundView = view.findViewById(R.id.view_foreground);
            Intrinsics.checkNotNullExpressionValue(foregroundView, "itemView.findViewById(R.id.view_foreground)");
            this.foreground = (ConstraintLayout) foregroundView;
            View leftLayoutView = view.findViewById(R.id.left);
            Intrinsics.checkNotNullExpressionValue(leftLayoutView, "itemView.findViewById(R.id.left)");
            this.leftLayout = (ConstraintLayout) leftLayoutView;
            View rightLayoutView = view.findViewById(R.id.right);
            Intrinsics.checkNotNullExpressionValue(rightLayoutView, "itemView.findViewById(R.id.right)");
            this.rightLayout = (ConstraintLayout) rightLayoutView;
            View leftInputTextView = view.findViewById(R.id.left_input_tv);
            Intrinsics.checkNotNullExpressionValue(leftInputTextView, "itemView.findViewById(R.id.left_input_tv)");
            this.leftInputText = (TextView) leftInputTextView;
            View rightInputTextView = view.findViewById(R.id.right_input_tv);
            Intrinsics.checkNotNullExpressionValue(rightInputTextView, "itemView.findViewById(R.id.right_input_tv)");
            this.rightInputText = (TextView) rightInputTextView;
            View leftOutputTextView = view.findViewById(R.id.left_output_tv);
            Intrinsics.checkNotNullExpressionValue(leftOutputTextView, "itemView.findViewById(R.id.left_output_tv)");
            this.leftOutputText = (TextView) leftOutputTextView;
            View rightOutputTextView = view.findViewById(R.id.right_output_tv);
            Intrinsics.checkNotNullExpressionValue(rightOutputTextView, "itemView.findViewById(R.id.right_output_tv)");
            this.rightOutputText = (TextView) rightOutputTextView;
            // Uses the same left_speak id as leftSpeak, so both fields refer to one ImageView. The
            // same holds for the right pair below.
            View leftSpeakButtonView = view.findViewById(R.id.left_speak);
            Intrinsics.checkNotNullExpressionValue(leftSpeakButtonView, "itemView.findViewById(R.id.left_speak)");
            this.leftSpeakButton = (ImageView) leftSpeakButtonView;
            View rightSpeakButtonView = view.findViewById(R.id.right_speak);
            Intrinsics.checkNotNullExpressionValue(rightSpeakButtonView, "itemView.findViewById(R.id.right_speak)");
            this.rightSpeakButton = (ImageView) rightSpeakButtonView;
            View leftCopyView = view.findViewById(R.id.left_copy);
            Intrinsics.checkNotNullExpressionValue(leftCopyView, "itemView.findViewById(R.id.left_copy)");
            this.leftCopy = (ImageView) leftCopyView;
            View rightCopyView = view.findViewById(R.id.right_copy);
            Intrinsics.checkNotNullExpressionValue(rightCopyView, "itemView.findViewById(R.id.right_copy)");
            this.rightCopy = (ImageView) rightCopyView;
        }
    }

    /**
     * Throws if historyList is null. The list is kept by reference.
     */
    public ConversationAdapter(ArrayList<ConversationTable> historyList) {
        Intrinsics.checkNotNullParameter(historyList, "historyList");
        this.history = historyList;
    }

    @Override
    public int getItemCount() {
        return this.history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(conversationViewHolder, "holder");
        Object entry = this.history.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "historyList[position]");
        ConversationTable conversationTable = (ConversationTable) entry;
        // Only visibility depends on direction. A true getLeftToRight shows the left layout, and
        // false shows the right one.
        if (conversationTable.getLeftToRight()) {
            conversationViewHolder.leftLayout.setVisibility(View.VISIBLE);
            conversationViewHolder.rightLayout.setVisibility(View.GONE);
        } else {
            conversationViewHolder.rightLayout.setVisibility(View.VISIBLE);
            conversationViewHolder.leftLayout.setVisibility(View.GONE);
        }
        // Both sides receive the same input and output text, so whichever side is visible shows
        // the entry's content.
        conversationViewHolder.leftInputText.setText(conversationTable.getInputText());
        conversationViewHolder.rightInputText.setText(conversationTable.getInputText());
        conversationViewHolder.leftOutputText.setText(conversationTable.getOutputText());
        conversationViewHolder.rightOutputText.setText(conversationTable.getOutputText());
        // Action 0 or 1 only selects which holder icon the listener passes to speakText. Both
        // listeners capture this bind's position and entry.
        conversationViewHolder.leftSpeakButton.setOnClickListener(new ConversationSpeakClickListener(this, position, conversationTable, conversationViewHolder, 0));
        conversationViewHolder.rightSpeakButton.setOnClickListener(new ConversationSpeakClickListener(this, position, conversationTable, conversationViewHolder, 1));
        // Both copy buttons copy the entry's output text. The action value only picks the switch
        // branch.
        conversationViewHolder.leftCopy.setOnClickListener(new ItemActionClickListener(this, conversationTable, 0));
        conversationViewHolder.rightCopy.setOnClickListener(new ItemActionClickListener(this, conversationTable, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversation_item, viewGroup, false);
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Stored here because the adapter has no other source of a Context. The toast, copy and
        // onDone paths depend on at least one row having been created.
        this.context = parentContext;
        Context context = this.context;
        if (context != null) {
            // The engine is requested by package name, once for all holders. onInit runs later,
            // and speech settings apply only if it reports success.
            if (this.textToSpeech == null) {
                this.textToSpeech = new TextToSpeech(context, this, "com.google.android.tts");
            }
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new ConversationViewHolder(itemView);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Throws through the uninitialized-context path if called before any row is created.
     */
    public final void showToast(String message) {
        Context context = this.context;
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Works as a toggle. If the engine is speaking, it stops it, restores the previous speakIcon
     * and returns without speaking the new text. Otherwise it sets the language and speaks. A null
     * languageCode does nothing. For example, tapping row B while row A is speaking only stops A,
     * and a second tap on B starts B.
     */
    public final void speakText(String text, String languageCode, ImageView icon) {
        if (languageCode != null) {
            TextToSpeech textToSpeech2 = this.textToSpeech;
            // A null engine counts as not speaking, so it falls through to the language check and
            // gets the unsupported toast.
            if (textToSpeech2 != null ? textToSpeech2.isSpeaking() : false) {
                stopSpeaking();
                ConversationTable conversationTable = this.lastConversation;
                // The black icon is restored for a left-to-right entry and the white one
                // otherwise, matching the bubble the icon sits on.
                if (conversationTable != null ? conversationTable.getLeftToRight() : false) {
                    ImageView imageView2 = this.speakIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_speak_black);
                    }
                    return;
                }
                ImageView imageView3 = this.speakIcon;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_speak_white);
                }
                return;
            }
            TextToSpeech textToSpeech3 = this.textToSpeech;
            // A missing engine is treated as LANG_NOT_SUPPORTED, which also gives the "not
            // supported" toast. LANG_MISSING_DATA is handled the same way.
            int language = textToSpeech3 == null ? TextToSpeech.LANG_NOT_SUPPORTED : textToSpeech3.setLanguage(new Locale(languageCode));
            if (language == TextToSpeech.LANG_NOT_SUPPORTED || language == TextToSpeech.LANG_MISSING_DATA) {
                showToast("Language Not Supported");
            } else {
                // This is the icon that was tapped. The caller stores it in speakIcon right after
                // this call, so the next stopping tap resets it.
                icon.setImageResource(R.drawable.ic_speaked);
                TextToSpeech textToSpeech4 = this.textToSpeech;
                if (textToSpeech4 != null) {
                    // QUEUE_FLUSH drops any pending utterance. The constant string is passed as the
                    // utterance id that onDone receives.
                    textToSpeech4.speak(text, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                }
            }
        }
    }

    /**
     * Calls stop only while the engine exists and is speaking. With a null or idle engine it does
     * nothing.
     */
    public final void stopSpeaking() {
        TextToSpeech textToSpeech2 = this.textToSpeech;
        if ((textToSpeech2 != null && textToSpeech2.isSpeaking()) && textToSpeech2 != null) {
            textToSpeech2.stop();
        }
    }

    @Override
    public void onInit(int status) {
        // On failure, rate, pitch and the progress listener are never set.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech2 = this.textToSpeech;
            if (textToSpeech2 != null) {
                // Rate 0.7 is slower than the normal 1.0, and pitch 1.0 is the normal pitch.
                textToSpeech2.setSpeechRate(0.7f);
            }
            TextToSpeech textToSpeech3 = this.textToSpeech;
            if (textToSpeech3 != null) {
                textToSpeech3.setPitch(1.0f);
            }
            TextToSpeech textToSpeech4 = this.textToSpeech;
            if (textToSpeech4 != null) {
                // UtteranceProgressListener callbacks arrive on a non-UI thread, which is why
                // onDone hops to the UI thread before touching views.
                textToSpeech4.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    public static final int CODE = 0;

                    @Override
                    public void onDone(String utteranceId) {
                        // The utterance id is not compared, so any completed utterance triggers
                        // the DelayedTask.
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                        ConversationAdapter conversationAdapter = ConversationAdapter.this;
                        Context context = conversationAdapter.context;
                        // The context is cast to Activity here, so a non-Activity context would
                        // throw ClassCastException.
                        if (context != null) {
                            ((Activity) context).runOnUiThread(new DelayedTask(conversationAdapter));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }

                    @Override
                    public void onError(String utteranceId) {
                        // onError and onStart only check their argument, so an error leaves
                        // speakIcon showing ic_speaked.
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                    }

                    @Override
                    public void onStart(String utteranceId) {
                        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
                    }
                });
            }
        }
    }
}
