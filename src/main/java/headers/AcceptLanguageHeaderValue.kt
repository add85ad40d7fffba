package headers

import app.locale.LocaleProvider

/**
 * The Accept-Language header's value: the device's locale as a language tag, read on each call.
 */
class AcceptLanguageHeaderValue(private val localeProvider: LocaleProvider) : suspend () -> String {
    override suspend fun invoke(): String = localeProvider.locale().toLanguageTag()
}
