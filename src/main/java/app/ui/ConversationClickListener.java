/*
 * Handles the clicks of the conversation screen, one instance per button, with kind choosing the
 * action. Kind 0 closes the screen, 1 and 2 switch between the input and output panels, 3 starts
 * speech recognition, 4 asks before clearing all conversation rows, and 5 saves the conversation
 * list. Kind 6 and any other value open the language picker for the source or target side. Every
 * action reads and writes fields of the Conversation it was built with, so the microphone uses
 * whatever languagecode the panel buttons last stored there. Saving either writes straight away or
 * opens a name dialog whose buttons are handled by SetNameClickListener and DismissClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SetNameBinding;
import app.databinding.ConversationBinding;
import app.translate.ConversationViewModel;
import com.brilerel.languages.activity.Conversation;
import com.brilerel.languages.activity.LanguageScreen;
import com.brilerel.languages.database.CreateDatabase;
import com.brilerel.languages.database.entity.SavedConversationTable;
import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {
    // Selects which button's action runs
    public final int kind;
    /**
     * Screen whose views and state every action reads and changes; it is also the Context for the
     * dialogs, intents and database calls made here.
     */
    public final Conversation conversation;

    /**
     * Any int is accepted and both fields are set whatever its value; in onClick, values other
     * than 0 to 6 fall to the last branch and open the target-language picker.
     */
    public ConversationClickListener(Conversation conversation, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.conversation = conversation;
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    Conversation conversation = this.conversation;
                    // Throws NullPointerException if the listener was built with a null screen;
                    // every branch repeats this check first.
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    conversation.finish();
                    return;
                }
            case 1:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    ConversationBinding conversationBinding = conversation.binding;
                    // binding is a late-set property, so reading it before the screen assigns it
                    // raises UninitializedPropertyAccessException instead of a plain null
                    // dereference.
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the input panel and hides the output one, so only one side is visible
                    // at a time.
                    conversationBinding.inputLayout.setVisibility(View.VISIBLE);
                    ConversationBinding conversationBinding2 = conversation.binding;
                    if (conversationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    conversationBinding2.outputLayout.setVisibility(View.GONE);
                    // The input language must already be chosen; its code becomes the one the
                    // microphone action passes to the recognizer.
                    LanguageModel inputLanguage = conversation.inputlnginfo;
                    if (inputLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputlnginfo");
                        throw null;
                    }
                    conversation.languagecode = inputLanguage.getLanguageCode();
                    // Marks the input side as active; kind 2 clears the flag again.
                    conversation.isInputbtnClick = true;
                    return;
                }
            case 2:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    ConversationBinding conversationBinding = conversation.binding;
                    if (conversationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    conversationBinding.inputLayout.setVisibility(View.GONE);
                    ConversationBinding conversationBinding2 = conversation.binding;
                    if (conversationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    conversationBinding2.outputLayout.setVisibility(View.VISIBLE);
                    LanguageModel outputLanguage = conversation.outputlnginfo;
                    if (outputLanguage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputlnginfo");
                        throw null;
                    }
                    // Mirrors kind 1 with the sides swapped: the output language code becomes
                    // current and the flag is set to false.
                    conversation.languagecode = outputLanguage.getLanguageCode();
                    conversation.isInputbtnClick = false;
                    return;
                }
            case 3:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    // The view model is only checked for null here; the intent itself is built in
                    // this branch.
                    ConversationViewModel conversationViewModel = conversation.getViewModel();
                    String code = conversation.languagecode;
                    Objects.requireNonNull(conversationViewModel);
                    // Asks the system recognizer for free-form speech in the stored language code,
                    // for example the input language's code after kind 1 ran, and requests partial
                    // results as well.
                    Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    speechIntent.putExtra("android.speech.extra.LANGUAGE", code);
                    speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    speechIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", code);
                    speechIntent.putExtra("android.speech.extra.SUPPORTED_LANGUAGES", code);
                    speechIntent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", code);
                    speechIntent.putExtra("calling_package", code);
                    speechIntent.putExtra("android.speech.extra.RESULTS", code);
                    speechIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                    try {
                        // If launching throws, as it does when no activity can handle the intent,
                        // the stack trace is printed and a device error message is shown instead
                        // of crashing.
                        conversation.speechLauncher.launch(speechIntent, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = conversation.getResources().getString(R.string.stt_error_device);
                        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.stt_error_device)");
                        conversation.showMessage(message);
                    }
                    return;
                }
            case 4:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    // Confirmation dialog: yes runs DeleteAllClickListener kind 0, which clears
                    // the conversation table, and no uses the shared dismiss listener.
                    androidx.appcompat.app.AlertDialog.Builder deleteAllDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(conversation);
                    deleteAllDialogBuilder.setMessage(R.string.deleteall);
                    deleteAllDialogBuilder.setPositiveButton(R.string.yes, new DeleteAllClickListener(conversation));
                    deleteAllDialogBuilder.setNegativeButton(R.string.no, ChatDismissListener.conversationDismiss);
                    androidx.appcompat.app.AlertDialog deleteAllDialog = deleteAllDialogBuilder.show();
                    // Dialog buttons exist only after show(), so the no button is recoloured on
                    // the dialog that show() returned.
                    Button noButton = deleteAllDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    noButton.setTextColor(androidx.core.content.ContextCompat.getColor(conversation, R.color.color_top_overlay_transparent));
                    return;
                }
            case 5:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    // Once a name exists, saving stores the conversation under that name straight
                    // away without showing the dialog; the row saved earlier under it is replaced.
                    if (conversation.isSaved) {
                        // The whole list is serialized to one string and stored together with its
                        // number of entries.
                        String conversationJson = conversation.getViewModel().serializeConversations(conversation.conversationlist);
                        SavedConversationTable saveConversationData = new SavedConversationTable(conversation.savedName, conversationJson, conversation.conversationlist.size());
                        CreateDatabase.getDatabase(conversation).savedConversationDao().insert(saveConversationData);
                        conversation.showMessage("Successfully Save");
                    } else {
                        // First save: a custom dialog without a title bar asks for the name.
                        Dialog nameDialog = new Dialog(conversation, R.style.NewDialog);
                        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View dialogView = conversation.getLayoutInflater().inflate(R.layout.setnamed, null, false);
                        // Each required child view is looked up; a missing one ends in the exception below
                        int missingId = R.id.cancel;
                        Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.cancel);
                        // If cancel is missing, missingId still holds R.id.cancel; each later step
                        // moves it to the next ID before that lookup, so the exception names the
                        // first view that was absent.
                        if (cancelButton != null) {
                            missingId = R.id.name;
                            EditText nameField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.name);
                            if (nameField != null) {
                                missingId = R.id.saved;
                                Button savedButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.saved);
                                if (savedButton != null) {
                                    missingId = R.id.tv_label_set_name;
                                    TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.tv_label_set_name);
                                    if (labelView != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // inflated layout's root must be of that type.
                                        SetNameBinding dialogBinding = new SetNameBinding((ConstraintLayout) dialogView, cancelButton, nameField, savedButton, labelView);
                                        nameDialog.setContentView((ConstraintLayout) dialogBinding.root);
                                        Window window = nameDialog.getWindow();
                                        if (window != null) {
                                            // Removes the default window background so only the
                                            // inflated layout is drawn behind the dialog content.
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                        // With no entries there is nothing to save, so a message
                                        // is shown and the dialog stays hidden; the button
                                        // listeners below are attached either way.
                                        if (conversation.conversationlist.isEmpty()) {
                                            conversation.showMessage("No conversation found");
                                        } else {
                                            nameDialog.show();
                                        }
                                        ((Button) dialogBinding.saved).setOnClickListener(new SetNameClickListener(dialogBinding, conversation, nameDialog));
                                        ((Button) dialogBinding.cancel).setOnClickListener(new DismissClickListener(nameDialog, 1));
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null; for example, if cancel and
                        // name are found but saved is not, the message carries the resource name
                        // of R.id.saved.
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return;
                }
            case 6:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    // The type extra tells the language screen which side is being picked: the
                    // source here, the target in the last branch.
                    conversation.startActivity(new Intent(conversation, LanguageScreen.class).putExtra("type", "Translate From"));
                    return;
                }
            default:
                {
                    Conversation conversation = this.conversation;
                    Intrinsics.checkNotNullParameter(conversation, "this$0");
                    conversation.startActivity(new Intent(conversation, LanguageScreen.class).putExtra("type", "Translate To"));
                    return;
                }
        }
    }
}
