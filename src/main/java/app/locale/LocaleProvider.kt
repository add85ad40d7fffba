package app.locale

import android.content.Context
import java.util.Locale

/**
 * The locale the device is set to, which the chat sends with its requests.
 */
class LocaleProvider(private val context: Context) {
    fun locale(): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}
