/*
 * Holds the current locale as Compose state, seeded with a default.
 */
package app.rememberme4

import androidx.compose.runtime.mutableStateOf
import rememberme.config.Locale2

class LocaleStrings(defaultLocale: Locale2) {
    val localeStrings = mutableStateOf(defaultLocale)
}
