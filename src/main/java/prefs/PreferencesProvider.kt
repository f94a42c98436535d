package prefs

import android.content.Context
import android.content.SharedPreferences
import app.session.ContextLazyValue

/**
 * The app's default preferences file (kinds 0 and 1 of ContextLazyValue), opened on first use:
 * where LocaleProvider keeps the chosen language under "lang", as the session store does.
 */
class PreferencesProvider(context: Context, kind: Int) {
    val preferences: SharedPreferences by lazy { ContextLazyValue(context, kind).invoke() as SharedPreferences }
}
