/*
 * Resolves the app's language from the first per-app locale set through AppCompatDelegate, or else
 * the JVM default locale. It matches that locale's language code against the Language entries and
 * falls back to ENGLISH when none match.
 */
package app.util3

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.jalronex.domain.enums.Language
import java.util.Locale

class AppLocaleProvider(
    val appContext: Context,
) {
    fun getCurrentLanguage(): Language {
        val locale = AppCompatDelegate.getApplicationLocales().get(0)
        val languageCode = (locale ?: Locale.getDefault()).language
        return Language.entries.firstOrNull { it.code == languageCode } ?: Language.ENGLISH
    }

    /** The mediators' name for [getCurrentLanguage]. */
    fun getLanguage(): Language = getCurrentLanguage()
}
