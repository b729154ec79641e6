/*
 * View model for language selection that keeps the application context and the list returned by
 * AppUtils.getLanguageList at construction. It exposes both as public fields and has no methods.
 */
package app.translate;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilerel.languages.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import java.util.ArrayList;

public final class LanguageViewModel extends AndroidViewModel {
    @SuppressLint({"StaticFieldLeak"})
    public Context context;
    public final ArrayList<LanguageModel> languages;

    public LanguageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.context = applicationContext;
        // The list is taken once here. The field is final, so it is never replaced for the life of
        // the view model.
        this.languages = AppUtils.getLanguageList();
        new MutableLiveData<>().setValue("not change");
    }
}
