package com.mellevel.bipolite.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's texts: each is a code looked up in the language dictionary that the server serves
 * (HomeDataService getSAKIVersion / getLanguageData) and SakiRequestReceiver caches per language
 * under "saki_&lt;language&gt;" (a JSON object of code to text). The language is the cached
 * "current_language" ("en" when none is set).
 */
public class SAKIUtils {

    /** The dictionaries read so far, per store (a store is the app's cache directory) and language. */
    private static final Map<ACache, Map<String, Map<String, String>>> DICTIONARIES = new WeakHashMap<>();

    public static String cacheKey(String lang) {
        return "saki_" + lang;
    }

    public static String versionKey(String lang) {
        return "current_saki_" + lang + "_version";
    }

    /**
     * The text of code in the current language; a code the dictionary lacks (or no dictionary
     * yet) gives the code itself, so the result is never null.
     */
    public static String getLocalLanguage(String code) {
        String lang = ACache.get(MyApp.getApp()).getAsString("current_language");
        String text = getLang(lang == null || lang.isEmpty() ? "en" : lang).get(code);
        return text != null ? text : code == null ? "" : code;
    }

    /**
     * The whole dictionary of one language (empty when none is cached).
     */
    public static synchronized Map<String, String> getLang(String lang) {
        ACache cache = ACache.get(MyApp.getApp());
        Map<String, Map<String, String>> read = DICTIONARIES.get(cache);
        if (read == null) {
            read = new HashMap<>();
            DICTIONARIES.put(cache, read);
        }
        Map<String, String> dictionary = read.get(lang);
        if (dictionary == null) {
            dictionary = new HashMap<>();
            String json = cache.getAsString(cacheKey(lang));
            if (json != null && !json.isEmpty()) {
                try {
                    Map<String, String> parsed = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (parsed != null) {
                        dictionary.putAll(parsed);
                    }
                } catch (RuntimeException badJson) {
                }
            }
            read.put(lang, dictionary);
        }
        return dictionary;
    }

    /**
     * Stores a dictionary fetched from the server (JSON text) with its version, and drops the
     * one read before.
     */
    public static synchronized void saveLang(String lang, String json, String version) {
        ACache cache = ACache.get(MyApp.getApp());
        cache.put(cacheKey(lang), json);
        cache.put(versionKey(lang), version);
        Map<String, Map<String, String>> read = DICTIONARIES.get(cache);
        if (read != null) {
            read.remove(lang);
        }
    }
}
