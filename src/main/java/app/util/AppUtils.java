/*
 * Static helpers for an Android app that stores language-pair settings and lists languages, plus
 * coroutine launch and resume plumbing and small value utilities. savePreference and
 * getStoredPreference share the private "Storage" preferences file. The writer picks a stored type
 * from a selector string, while the reader picks a type and a default from the preference name, so
 * each name must be written with the type its reader expects. The coroutine helpers merge
 * contexts, choose how a block starts, and pair every updateThreadContext with
 * restoreThreadContext so the thread's context is put back. Apart from the public static
 * sharedValue, the methods keep no state between calls.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;

import com.brilerel.languages.model.LanguageModel;
import com.brilerel.translate.all.languages.R;

import app.coroutines.DispatchedCoroutine;
import app.coroutines.DispatchedTask;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.StandaloneCoroutine;
import app.coroutines.UndispatchedCoroutine;
import app.coroutines.CompletedWithCancellation;
import app.coroutines.UndispatchedCompletionKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines.LazyStandaloneCoroutine;
import app.coroutines.DispatchedContinuation;
import app.coroutines.CompletedExceptionally;
import app.coroutines.Results;
import app.coroutines.UndispatchedKt;

import app.coroutines.threadcontext.ScopeCoroutine;
import app.coroutines.threadcontext.ThreadContextKt;

import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.Collections;

import collect.ScriptType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds only static members, so every method can be called without an instance.
 */
public class AppUtils {
    /**
     * Being static, this is one slot shared by every caller and thread in the class loader, and
     * nothing here synchronizes reads or writes to it.
     */
    public static Object sharedValue;

    /**
     * Writes one value under preferenceKey, with its type chosen by the selector in key. For
     * example, key "int" with value "42" stores the int 42, while key "bool" with value "yes"
     * stores false because Boolean.parseBoolean accepts only "true" in any case. A key matching no
     * case writes nothing.
     */
    public static final void savePreference(Context context, String key, String preferenceKey, String value) {

        // The message names differ from the parameter names, and key itself is not null-checked,
        // so a null key reaches the switch and throws NullPointerException there.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(preferenceKey, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // This is the same "Storage" file that getStoredPreference reads.
        SharedPreferences preferences = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");

        // "key" selects the stored value type; "long" and "float" are not stored
        switch (key) {
            case "bool":

                editor.putBoolean(preferenceKey, Boolean.parseBoolean(value)).apply();
                break;

            case "string":

                editor.putString(preferenceKey, value).apply();
                break;

            // Integer.parseInt throws NumberFormatException for text such as "4.5" or "", and that
            // exception escapes before anything is put.
            case "int":
                //int Value
                editor.putInt(preferenceKey, Integer.parseInt(value)).apply();
                break;

        }
        // Each case has already applied its edit, so this call commits nothing new after a match.
        // For an unknown selector it applies an editor that holds no changes.
        editor.apply();

    }

    /**
     * Reads a stored value by name and turns it into a String, using a default fixed for each
     * name. Any name outside the cases returns the empty string, so callers cannot tell an unknown
     * name from a stored empty value.
     */
    public static final String getStoredPreference(Context context, String key) {

        String preference = "";

        Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences preferences = context.getSharedPreferences("Storage", Context.MODE_PRIVATE);
        // Each case reads with a getter of one type, and SharedPreferences throws
        // ClassCastException if the name was stored with a different type. "clipservice" must
        // therefore be saved through the "bool" selector, and the flag names through "int".
        switch (key) {

            case "rating":

                preference = String.valueOf(preferences.getString(key, "notdone"));
                break;

            case "applanguage":

                preference = String.valueOf(preferences.getString(key, "English - English"));
                break;

            case "start":

                preference = String.valueOf(preferences.getString(key, "not"));
                break;

            case "clipservice":

                // This gives "true" or "false" as text, and "false" when nothing was stored yet.
                preference = String.valueOf(preferences.getBoolean(key, false));
                break;

            case "Translate To":

                preference = String.valueOf(preferences.getString(key, "Spanish"));
                break;

            case "Translate From":

                preference = String.valueOf(preferences.getString(key, "English"));
                break;

            case "Flag From":
                // The int is a drawable resource id, returned as decimal text, so callers must
                // Integer.parseInt it back before using it as a resource.
                preference = String.valueOf(preferences.getInt(key, R.drawable.flag_english));
                break;

            case "Flag To":
                preference = String.valueOf(preferences.getInt(key, R.drawable.flag_spanish));
                break;

        }

        return preference;

    }

    /**
     * Builds a new list on every call, so callers may change the result without affecting later
     * calls. Entries use either the five-argument or the six-argument LanguageModel constructor,
     * and the list order is the comparator's order, not the order of insertion.
     */
    public static final ArrayList<LanguageModel> getLanguageList() {
        ArrayList<LanguageModel> list = new ArrayList<>();

        list.add(new LanguageModel("en", "English", "en-US", R.drawable.flag_english, "English", true));
        list.add(new LanguageModel("ur", "Urdu", "ur-PK", R.drawable.flag_urdu, "اردو"));
        list.add(new LanguageModel("af", "Afrikaans", "af-ZA", R.drawable.flag_africa, "Afrikaans", true));
        list.add(new LanguageModel("sq", "Albanian", "al-SQ", R.drawable.flag_albanian, "shqiptar"));
        list.add(new LanguageModel("am", "Amharic", "am-ET", R.drawable.flag_amharic, "አማርኛ"));
        list.add(new LanguageModel("ar", "Arabic", "ar-SA", R.drawable.flag_arabic, "العربية"));
        list.add(new LanguageModel("hy", "Armenian", "hy-AM", R.drawable.flag_armenian, "հայերեն"));
        list.add(new LanguageModel("az", "Azeerbaijani", "az-AZ", R.drawable.flag_azeerbaijani, "Azərbaycan"));
        list.add(new LanguageModel("eu", "Basque", "eu-ES", R.drawable.flag_spanish, "Euskal", true));
        list.add(new LanguageModel("be", "Belarusian", "ru-BG", R.drawable.flag_belarusian, "Беларус"));
        list.add(new LanguageModel("bn", "Bengali", "bn-BD", R.drawable.flag_bengali, "বাংলা"));
        list.add(new LanguageModel("bs", "Bosnian", "Bosnian", R.drawable.flag_bosnian, "bosanski"));
        list.add(new LanguageModel("bg", "Bulgarian", "bg-BG", R.drawable.flag_catalan, "Български"));
        list.add(new LanguageModel("ca", "Catalan", "ca-ES", R.drawable.flag_catalan, "Català", true));
        list.add(new LanguageModel("ceb", "Cebuano", "ceb-PHL", R.drawable.flag_corsican, "Cebuano"));
        // This entry and the next both use code "zh", so looking up by that code alone matches two
        // entries.
        list.add(new LanguageModel("zh", "Chinese", "yue-Hant-HK", R.drawable.flag_chinese, "中文"));
        list.add(new LanguageModel("zh", "Chinese(Traditional)", "zh-Hant", R.drawable.flag_chinese, "中文"));
        list.add(new LanguageModel("co", "Corsican", "fr-FR", R.drawable.flag_corsican, "Corsu"));
        list.add(new LanguageModel("hr", "Croatian", "hr-HR", R.drawable.flag_croatian, "Hrvatski"));
        list.add(new LanguageModel("cs", "Czech", "cs-CZ", R.drawable.flag_czech, "Čeština"));
        list.add(new LanguageModel("da", "Danish", "da-DK", R.drawable.flag_danish, "Dansk"));
        list.add(new LanguageModel("nl", "Dutch", "nl-NL", R.drawable.flag_dutch, "Nederlands"));
        list.add(new LanguageModel("eo", "Esperanto", "eo-DZ", R.drawable.flag_esperanto, "Esperanto"));
        list.add(new LanguageModel("et", "Estonian", "et-EST", R.drawable.flag_estonian, "Eesti"));
        list.add(new LanguageModel("fi", "Finnish", "fi-FI", R.drawable.flag_finnish, "Suomi"));
        list.add(new LanguageModel("fr", "French", "fr-FR", R.drawable.flag_french, "Français", true));
        list.add(new LanguageModel("fy", "Frisian", "fy-DEU", R.drawable.flag_frisian, "Frysk"));
        list.add(new LanguageModel("gl", "Galician", "gl-ES", R.drawable.flag_galician, "Galego", true));
        list.add(new LanguageModel("ka", "Georgian", "ka-GE", R.drawable.flag_georgian, "ქართული"));
        list.add(new LanguageModel("de", "German", "de-DE", R.drawable.flag_germany, "Deutsch"));
        list.add(new LanguageModel("el", "Greek", "el-GR", R.drawable.flag_greek, "Ελληνικά"));
        list.add(new LanguageModel("gu", "Gujarati", "gu-IN", R.drawable.flag_gujarati, "ગુજરાતી"));
        list.add(new LanguageModel("ht", "Haitian", "ht-HTI", R.drawable.flag_haitiancreole, "Haitian Creole", true));
        list.add(new LanguageModel("ha", "Hausa", "ha-HUA", R.drawable.flag_hausa, "Hausa"));
        list.add(new LanguageModel("haw", "Hawaiian", "haw-US", R.drawable.flag_hawaiian, "ʻ .lelo Hawaiʻi"));
        list.add(new LanguageModel("he", "Hebrew", "he-HEB", R.drawable.flag_hebrew, "עברית"));
        list.add(new LanguageModel("hi", "Hindi", "hi-IN", R.drawable.flag_hindi, "हिंदी"));
        list.add(new LanguageModel("hmn", "Hmong", "hmn-Hm", R.drawable.flag_hmong, "Hmong"));
        list.add(new LanguageModel("hu", "Hungarian", "hu-HU", R.drawable.flag_hungarian, "Magyar"));
        list.add(new LanguageModel("is", "Icelandic", "is-IS", R.drawable.flag_icelandic, "Íslensku", true));
        list.add(new LanguageModel("ig", "Igbo", "Igbo", R.drawable.flag_igbo, "Ndi Igbo"));
        list.add(new LanguageModel("id", "Indonesian", "id-ID", R.drawable.flag_indonesian, "Indonesia"));
        list.add(new LanguageModel("ga", "Irish", "Irish", R.drawable.flag_irish, "Gaeilge"));
        list.add(new LanguageModel("it", "Italian", "it-IT", R.drawable.flag_itallian, "Italiano"));
        list.add(new LanguageModel("ja", "Japanese", "ja-JP", R.drawable.flag_japanese, "日本語", true));
        list.add(new LanguageModel("jw", "Javanese", "jv-ID", R.drawable.flag_javanese, "Basa jawa"));
        list.add(new LanguageModel("kn", "Kannada", "kn-IN", R.drawable.flag_kannada, "ಕನ್ನಡ", true));
        list.add(new LanguageModel("kk", "Kazakh", "Kazakh", R.drawable.flag_kazakh, "Қазақ"));
        list.add(new LanguageModel("km", "Khmer", "km-KH", R.drawable.flag_khmer, "\u1781\u1781\u17d2\u1798\u17c2\u179a"));
        list.add(new LanguageModel("ko", "Korean", "ko-KR", R.drawable.flag_korean, "한국어"));
        list.add(new LanguageModel("ku", "Kurdish", "ku-KUR", R.drawable.flag_kurdish, "Kurdî"));
        list.add(new LanguageModel("ky", "Kyrgyz", "ky-KGZ", R.drawable.flag_kyrgyz, "Кыргызча"));
        list.add(new LanguageModel("lo", "Lao", "lo-LA", R.drawable.flag_lao, "ລາວ", true));
        list.add(new LanguageModel("la", "Latin", "Latin", R.drawable.flag_latin, "Latine"));
        list.add(new LanguageModel("lv", "Latvian", "lv-LV", R.drawable.flag_khmer, "Latviešu valoda"));
        list.add(new LanguageModel("lt", "Lithuanian", "lt-LT", R.drawable.flag_lithuanian, "Lietuvių"));
        list.add(new LanguageModel("lb", "Luxembourgish", "mk-MDK", R.drawable.flag_luxembourgish, "Lëtzebuergesch"));
        list.add(new LanguageModel("mk", "Macedonian", "mg-MGD", R.drawable.flag_macedonian, "Македонски", true));
        list.add(new LanguageModel("mg", "Malagasy", "Malay", R.drawable.flag_malagasy, "Malagasy"));
        list.add(new LanguageModel("ms", "Malay", "ms-MY", R.drawable.flag_malay, "Bahasa Melayu"));
        list.add(new LanguageModel("ml", "Malayalam", "ml-IN", R.drawable.flag_malayalam, "മലയാളം"));
        list.add(new LanguageModel("mt", "Maltese", "mt-MLT", R.drawable.flag_maltese, "Il-Malti"));
        list.add(new LanguageModel("mi", "Maori", "mi-MIO", R.drawable.flag_maori, "Maori"));
        list.add(new LanguageModel("mr", "Marathi", "mr-IN", R.drawable.flag_marathi, "मराठी"));
        list.add(new LanguageModel("mn", "Mongolian", "mn-MNG", R.drawable.flag_mongolian, "Монгол"));
        list.add(new LanguageModel("my", "Myanmar", "my-MMR", R.drawable.flag_myanmar, "မြန်မာ"));
        list.add(new LanguageModel("ne", "Nepali", "ne-NP", R.drawable.flag_nepali, "नेपाली", true));
        list.add(new LanguageModel("nb", "Norwegian", "nb-NO", R.drawable.flag_norwegian, "Norsk"));
        list.add(new LanguageModel("ny", "Nyanja", "Nyanja", R.drawable.flag_nyanja, "Nyanja"));
        list.add(new LanguageModel("ps", "Pashto", "ps-PK", R.drawable.flag_pashto, "پښتو", true));
        list.add(new LanguageModel("fa", "Persian", "fa-IR", R.drawable.flag_persian, "فارسی"));
        list.add(new LanguageModel("pl", "Polish", "pl-POL", R.drawable.flag_polish, "Polski"));
        list.add(new LanguageModel("pt", "Portuguese", "pt-PT", R.drawable.flag_portuguese, "Português"));
        list.add(new LanguageModel("pa", "Punjabi", "pa-IN", R.drawable.flag_punjabi, "ਪੰਜਾਬੀ"));
        list.add(new LanguageModel("ro", "Romanian", "ro-RO", R.drawable.flag_romanian, "Română", true));
        list.add(new LanguageModel("ru", "Russian", "ru-RU", R.drawable.flag_russian, "P\u0443\u0441\u0441\u043a\u0438\u0439"));
        list.add(new LanguageModel("smo", "Samoan", "sm-WSM", R.drawable.flag_samoan, "Sāmoa", true));
        list.add(new LanguageModel("nso", "Sesotho", "st-SOT", R.drawable.flag_sesotho, "Sesotho"));
        list.add(new LanguageModel("sin", "Sinhala", "si-LK", R.drawable.flag_sinhala, "සිංහල"));
        list.add(new LanguageModel("gd", "Scots", "gd-GBR", R.drawable.flag_scotsgaelic, "Albannaich"));
        list.add(new LanguageModel("sr", "Serbian", "sr-RS", R.drawable.flag_serbian, "Српски"));
        list.add(new LanguageModel("sn", "Shona", "sn-SNA", R.drawable.flag_shona, "Shona"));
        list.add(new LanguageModel("sd", "Sindhi", "sd-Pk", R.drawable.flag_sindhi, "سنڌي"));
        list.add(new LanguageModel("sk", "Slovak", "sk-SK", R.drawable.flag_slovak, "Slovenský"));
        list.add(new LanguageModel("sl", "Slovenian", "sl-SI", R.drawable.flag_slovak, "Slovenščina"));
        list.add(new LanguageModel("so", "Somali", "so-SOM", R.drawable.flag_somali, "Soomaali"));
        list.add(new LanguageModel("es", "Spanish", "es-ES", R.drawable.flag_spanish, "Español"));
        list.add(new LanguageModel("su", "Sundanese", "su-ID", R.drawable.flag_samoan, "Urang Sunda"));
        list.add(new LanguageModel("sw", "Swahili", "sw-TZ", R.drawable.flag_swahili, "Kiswahili"));
        list.add(new LanguageModel("sv", "Swedish", "sv-SE", R.drawable.flag_swedish, "Svenska"));
        list.add(new LanguageModel("tg", "Tajik", "tg-TJK", R.drawable.flag_uzbek, "Точик", true));
        list.add(new LanguageModel("ta", "Tamil", "ta-IN", R.drawable.flag_tamil, "தமிழ்"));
        list.add(new LanguageModel("te", "Telugu", "te-IN", R.drawable.flag_telugu, "తెలుగు"));
        list.add(new LanguageModel("th", "Thai", "th-TH", R.drawable.flag_thai, "ไทย"));
        list.add(new LanguageModel("tr", "Turkish", "tr-TR", R.drawable.flag_turkish, "Türk"));
        list.add(new LanguageModel("uk", "Ukrainian", "uk-UA", R.drawable.flag_ukrainian, "Українська", true));
        list.add(new LanguageModel("uz", "Uzbek", "uz-UZB", R.drawable.flag_uzbek, "O'zbek"));
        list.add(new LanguageModel("vi", "Vietnamese", "vi-VN", R.drawable.flag_vietnamese, "Tiếng Việt", true));
        list.add(new LanguageModel("cy", "Welsh", "cy", R.drawable.flag_welsh, "Cymraeg", true));
        list.add(new LanguageModel("xh", "Xhosa", "xh-XHO", R.drawable.flag_xhosa, "isiXhosa", true));
        list.add(new LanguageModel("yo", "Yoruba", "Yoruba-yo", R.drawable.flag_yoruba, "Yoruba", true));

        // The sort is done with whatever ordering LanguageNameComparator defines. Collections.sort
        // is stable, so entries that compare equal keep the order in which they were added above.
        LanguageNameComparator comparator = LanguageNameComparator.INSTANCE;

        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // The guard only skips sorting lists of zero or one element. The list built above always
        // has many, so it is always sorted.
        if (list.size() > 1)
            Collections.sort(list, comparator);
        return list;
    }

    // defaultsMask marks which of context and start take their default values
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultsMask, Object marker) {

        // Launches block in a new coroutine built on scope and returns its Job. As an example, a
        // mask of 3 resets both values, giving an empty extra context and start 1, which passes
        // block to CoroutineStart.DEFAULT.
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            start = 1;
        }
        // newCoroutineContext merges the scope's own context with the extra context before the
        // dispatcher check below is applied.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        // Dispatchers.Default is added only when the merged context is not it and holds no element
        // under ContinuationInterceptor.Key, so an element the caller supplied is never replaced.
        if (newContext != Dispatchers.getDefault() && newContext.get(ContinuationInterceptor.Key) == null) {

            newContext = newContext.plus(Dispatchers.getDefault());
        }
        // A start of 0 is rejected before any coroutine is built. A negative start, or one above
        // 4, fails later with NoWhenBranchMatchedException.
        if (start == 0) throw new NullPointerException();

        // Only start 2 builds a LazyStandaloneCoroutine, which keeps block itself. Because the
        // branch for 2 does nothing, that coroutine is returned without block having run here.
        AbstractCoroutine<Unit> coroutine = start == 2 ? new LazyStandaloneCoroutine(newContext, block) : new StandaloneCoroutine(newContext, true);
        // start - 1 is a branch index from 0 to 3, and any other index throws. Index
        // 1 runs nothing here, so the coroutine is returned as built.
        int branch = start - 1;
        if (branch != 0) {
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // This is start 4. Block is invoked directly on the calling thread, with the
                    // coroutine serving as both receiver and completion.
                    Object obj = null;
                    try {
                        CoroutineContext coroutineContext = coroutine.getContext();
                        Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);
                        try {
                            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                            obj = block.invoke(coroutine, coroutine);
                        } finally {
                            // The state returned by updateThreadContext must go back to
                            // restoreThreadContext. Doing it in finally restores the thread even
                            // when block throws.
                            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                        }
                    } catch (Throwable th) {
                        // If block throws, the coroutine is completed with that failure and is
                        // returned rather than the exception being rethrown.
                        coroutine.resumeWith(ResultKt.createFailure(th));
                        return coroutine;
                    }
                    // A return of the suspended marker means block will finish later, so only a
                    // direct value is passed on to complete the coroutine.
                    if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        coroutine.resumeWith(obj);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(block, "<this>");

                    // This is start 3. The continuation is created, wrapped by the context's
                    // interceptor and resumed with Unit, so block runs wherever that interceptor
                    // sends it.
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
                }
            }
        } else {

            CoroutineStart.DEFAULT.invoke(block, coroutine, coroutine);
        }
        return coroutine;
    }


    /**
     * Linear interpolation. For example, lerp(10, 20, 0.25) gives 0.25 * 20 + 0.75 * 10 = 12.5. A
     * fraction of 0 returns start, 1 returns stop, and values outside 0 to 1 extrapolate past
     * either end.
     */
    public static float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0f - fraction) * start;
    }

    /**
     * Euclidean distance between two points, so (0, 0) to (3, 4) gives 5. Math.hypot works in
     * double and avoids the intermediate overflow that squaring large differences would cause, and
     * the result is then narrowed to float.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Returns the bundle's value for key when it is an instance of clazz, or a subclass or
     * implementation of it. defaultValue is returned as given and is never checked against clazz.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class clazz, Object defaultValue) {
        Object value = bundle.get(key);
        // A missing key and a key mapped to null both reach this branch and give the default.
        if (value == null) {
            return defaultValue;
        }
        // For example, if key holds an Integer while clazz is Long, this throws
        // IllegalStateException instead of converting the number.
        if (!clazz.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(
                    String.format(
                            "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    // Retries the call with the caller's binder identity cleared on a SecurityException
    public static Object callClearingIdentity(Supplier<Object> call) {

        // Always tries the call first with the caller's identity left unchanged, and only falls
        // back to the cleared identity on a SecurityException.
        Object obj;
        try {
            obj = call.get();
        } catch (SecurityException e) {
            // The token from clearCallingIdentity must be restored in finally, or this thread
            // keeps the cleared identity. A second SecurityException propagates, and other
            // exceptions are never retried. call.get() may run twice, so its side effects must
            // tolerate a repeat.
            long token = Binder.clearCallingIdentity();
            try {
                obj = call.get();
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
        return obj;
    }

    /**
     * Always writes under the single key "value", replacing whatever was stored there before.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", (Double) obj);
        } else if (obj instanceof Long) {
            bundle.putLong("value", (Long) obj);
        } else {
            // Any other type is stored as its toString() text, so an Integer 5 becomes the string
            // "5". A null obj throws NullPointerException here.
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Resumes uCont with the outcome held by task. Passing undispatched true runs the resume on
     * the current thread inside the wrapped continuation's thread context. Passing false hands the
     * result straight to uCont.resumeWith.
     */
    public static final <T> void resumeWithMode(DispatchedTask<? super T> task, Continuation<? super T> uCont, boolean undispatched) {

        // The state is taken once and then read two ways: an exceptional result becomes a failure
        // result, and otherwise the task's successful value is used.
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        Object result = exception != null ? ResultKt.createFailure(exception) : task.getSuccessfulResult(state);
        if (undispatched) {
            // When undispatched is true, uCont must be a DispatchedContinuation or this cast throws
            // ClassCastException.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) uCont;
            // The resume goes to the inner continuation, not to dispatchedContinuation itself, so
            // no dispatcher is involved on this path.
            Continuation dispatched = dispatchedContinuation.continuation;
            CoroutineContext coroutineContext = dispatched.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, dispatchedContinuation.countOrElement);
            // An UndispatchedCoroutine is looked up only when updateThreadContext actually changed
            // something, that is, when it returned something other than NO_THREAD_ELEMENTS.
            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? UndispatchedCompletionKt.updateUndispatchedCompletion(dispatched, coroutineContext, oldValue) : null;
            try {
                dispatchedContinuation.continuation.resumeWith(result);
            } finally {
                // The thread context is restored here only when no UndispatchedCoroutine was found
                // or its clearThreadContext() is true. Otherwise this call leaves it as set.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                }
            }
        } else {
            uCont.resumeWith(result);
        }
    }

    /**
     * True only for 1 and 2, so 0, 3 and negative values all give false.
     */
    public static final boolean isModeOneOrTwo(int i) {
        return i == 1 || i == 2;
    }

    /**
     * Compares two characters, optionally ignoring case. With ignoreCase true, 'a' and 'A' both
     * upper-case to 'A' and match. The lower-case comparison of the upper-case forms also catches
     * pairs whose upper-case forms differ but whose lower-case forms agree.
     */
    public static final boolean charsMatch(char c, char c2, boolean ignoreCase) {

        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Builds a CoroutineScope from context. Cancelling the Job added here cancels every coroutine
     * started in the returned scope.
     */
    public static final CoroutineScope createScope(CoroutineContext context) {
        CoroutineContext newContext;
        // A new Job is added only when the context lacks an element under Job.Key, so an
        // existing one is kept and the scope always has one.
        if (context.get(Job.Key) == null) {

            newContext = context.plus(JobKt.Job(null));
        } else {
            newContext = context;
        }
        return CoroutineScopeKt.CoroutineScope(newContext);
    }

    /**
     * Converts the internal completion form back into a result value. uCont is accepted but not
     * read in this body.
     */
    public static final <T> Object recoverResult(Object obj, Continuation<? super T> uCont) {
        // A CompletedExceptionally is turned back into a failure result built from its field
        // cause. Anything else passes through unchanged.
        if (obj instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        }

        return obj;
    }

    /**
     * Converts a result into the internal completion form, the reverse of recoverResult.
     */
    public static final <T> Object wrapResult(Object obj, Function1<? super Throwable, Unit> onCancellation) {
        Throwable exception = Results.exceptionOrNull(obj);
        if (exception == null) {
            // onCancellation is attached only on success. A failure becomes CompletedExceptionally
            // and drops it.
            return onCancellation != null ? new CompletedWithCancellation(obj, onCancellation) : obj;
        }
        // The failure keeps its exception and is stored with the arguments false and 2, whatever
        // onCancellation was.
        return new CompletedExceptionally(exception, false, 2);
    }

    /**
     * Runs block in the caller's context merged with context and chooses one of three start paths.
     * If the context object is unchanged, block starts in a ScopeCoroutine. If only
     * non-interceptor elements differ, it runs undispatched with the new thread context. Otherwise
     * it is dispatched.
     */
    public static final <T> Object withContextResult(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {

        Object result;
        CoroutineContext oldContext = continuation.getContext();
        // A null context from the continuation throws here, before any merging happens.
        Intrinsics.checkNotNull(oldContext);
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(oldContext, context);
        Job job = newContext.get(Job.Key);
        // This fails before block runs: if the merged context holds a job that is not active,
        // its cancellation exception is thrown.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        // This is an identity comparison, so a merged context that is equal but is a different
        // object falls through to the interceptor check below.
        if (newContext == oldContext) {
            ScopeCoroutine<T> scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key), oldContext.get(ContinuationInterceptor.Key))) {

            // The interceptor is the same, so block can start on this thread with no dispatch.
            // Only the thread-context elements need switching, and they are restored in the
            // finally block.
            UndispatchedCoroutine<T> undispatched = new UndispatchedCoroutine<>(newContext, continuation);
            Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
            try {
                result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
            } finally {

                ThreadContextKt.restoreThreadContext(newContext, oldValue);
            }
        } else {

            // Otherwise block goes through DispatchedCoroutine, and the value of getResult() is
            // returned to the caller.
            DispatchedCoroutine<T> dispatched = new DispatchedCoroutine<>(newContext, continuation);

            CoroutineStart.DEFAULT.invoke(block, dispatched, dispatched);

            // This returns either the suspended marker, when block has not finished yet, or
            // block's result when it is already available.
            result = dispatched.getResult();
        }
        return result;
    }

    /**
     * Maps a numeric type code to a ScriptType. Codes 1 to 5 each select one value.
     */
    public static ScriptType toScriptType(int languageType) {
        switch (languageType) {
            case 1:
                return ScriptType.LATIN;
            case 2:
                return ScriptType.LATIN_AND_CHINESE;
            case 3:
                return ScriptType.LATIN_AND_DEVANAGARI;
            case 4:
                return ScriptType.LATIN_AND_JAPANESE;
            case 5:
                return ScriptType.LATIN_AND_KOREAN;
            // Any other code, including 0 and negatives, gives TYPE_UNKNOWN rather than throwing.
            default:
                return ScriptType.TYPE_UNKNOWN;
        }
    }
}
