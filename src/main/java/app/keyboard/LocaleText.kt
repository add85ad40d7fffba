package app.keyboard

import android.content.Context
import java.util.Locale

/** The name of [locale]'s language in that language, as the language list writes it ("Español"). */
data class LocaleText(val locale: Locale) : TextResolver {
    override fun resolveText(context: Context): String =
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}
