/*
 * View model for the conversation screen that keeps the application context and a language list
 * loaded once at construction. It turns a list of conversation rows into JSON by wrapping it in a
 * single-entry map under the key "ConversationList:", and reads it back with Gson under the same
 * key. It also resolves a language name to a LanguageModel from the cached list.
 */
package app.translate;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.brilerel.languages.database.entity.ConversationTable;
import com.brilerel.languages.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

public final class ConversationViewModel extends AndroidViewModel {
    @SuppressLint({"StaticFieldLeak"})
    public Context context;
    public final ArrayList<LanguageModel> languages;

    public ConversationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        // The application context is kept rather than an activity, so the reference stays valid
        // for the whole process.
        this.context = applicationContext;
        this.languages = AppUtils.getLanguageList();
    }

    public final String serializeConversations(List<ConversationTable> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        HashMap hashMap = new HashMap();
        // The key includes the trailing colon. deserializeConversations must use exactly this
        // string, or it gets null back.
        hashMap.put("ConversationList:", dataList);
        Gson gson = new Gson();
        // Only the raw HashMap class is given as the type, so Gson picks adapters for the list and
        // its elements from their runtime classes.
        Class type = hashMap.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // Output goes to an in-memory StringWriter. Any IOException is rethrown wrapped in
            // JsonIOException, so callers handle no checked exception.
            gson.toJson(hashMap, type, gson.newJsonWriter(stringWriter));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(map)");
        return json;
    }

    /**
     * Reads back the entries that serializeConversations wrote, under the same key.
     */
    public final List<ConversationTable> deserializeConversations(String json) {
        Map<String, List<ConversationTable>> map = new Gson().fromJson(json, new TypeToken<Map<String, List<ConversationTable>>>() {
        }.getType());
        // Returns null if the parsed JSON object lacks this key.
        return map.get("ConversationList:");
    }

    /**
     * Returns the first language whose name equals languageName (Intrinsics.areEqual). With no
     * match it falls back to the first entry.
     */
    public final LanguageModel findLanguage(String languageName) {
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        Iterator<LanguageModel> it = this.languages.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((LanguageModel) next).getLanguageName(), languageName)) {
                return (LanguageModel) next;
            }
        }
        // This line is reached only when no name matched. With an empty language list, this get
        // throws IndexOutOfBoundsException.
        Object first = this.languages.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "allLanguage[0]");
        return (LanguageModel) first;
    }
}
