/*
 * Sorts LanguageModel values by their name string.
 */
package app.util;

import com.brilerel.languages.model.LanguageModel;

import java.util.Comparator;

/**
 * Orders languages by name, as the language lists show them (AppUtils.getLanguageList).
 */
public final class LanguageNameComparator implements Comparator<LanguageModel> {
    public static final LanguageNameComparator INSTANCE = new LanguageNameComparator();

    @Override
    public int compare(LanguageModel first, LanguageModel second) {
        // String.compareTo compares UTF-16 units case-sensitively, so "Zulu" sorts before
        // "afrikaans".
        return first.getLanguageName().compareTo(second.getLanguageName());
    }
}
