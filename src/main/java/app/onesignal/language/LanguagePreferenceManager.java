/*
 * Chooses a language strategy once, in the constructor, by whether a4_2.f returns a value for the
 * PREFS_OS_LANGUAGE key, and publishes the newest instance through a static field.
 */
package app.onesignal.language;

import com.onesignal.a4_2;

import locale.DefaultLanguageStrategy;
import stored.StoredLanguageStrategy;
import widgets.ComposeWidgets;

public final class LanguagePreferenceManager {
    public final LanguageStrategy languageStrategy;
    public static LanguagePreferenceManager instance;

    public LanguagePreferenceManager(ComposeWidgets composeWidgets) {
        // Assigned before languageStrategy is set, and replaced by every later construction.
        instance = this;
        // A saved language takes precedence over the default strategy.
        if (a4_2.f(a4_2.a, "PREFS_OS_LANGUAGE", null) != null) {
            this.languageStrategy = new StoredLanguageStrategy(composeWidgets, 6);
        } else {
            this.languageStrategy = new DefaultLanguageStrategy();
        }
    }
}
