package w;

import com.brilerel.languages.model.LanguageModel;

import java.util.Comparator;

/**
 * Orders languages by name, as the language lists show them (AppUtils.getLanguageList).
 */
public final class p0_2 implements Comparator<LanguageModel> {
    public static final p0_2 d = new p0_2();

    @Override
    public int compare(LanguageModel first, LanguageModel second) {
        return first.getLanguageName().compareTo(second.getLanguageName());
    }
}
