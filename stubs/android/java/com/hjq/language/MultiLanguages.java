// Stand-in for MultiLanguages: keeps the chosen app locale in preferences and applies it to contexts.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY = "app_locale";

    private MultiLanguages() {
    }

    /** Applies the stored locale, if any, to the whole application. */
    public static void init(Application application) {
        String tag = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (tag != null) {
            Locale.setDefault(Locale.forLanguageTag(tag));
            apply(application.getResources(), Locale.forLanguageTag(tag));
        }
    }

    /**
     * Stores the locale and applies it to the application from now on. The context's own resources are left
     * alone: attach built them for the locale chosen before, and contexts it builds for that locale again share them.
     */
    public static void setAppLanguage(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    /** The context an activity should use: the base with the stored locale, or the base itself. */
    public static Context attach(Context base) {
        String tag = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (tag == null) {
            return base;
        }
        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        apply(base.getResources(), locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
