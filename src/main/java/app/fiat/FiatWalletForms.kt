package app.fiat

import app.datetime.DateTime
import app.secureprefs.DontShowCoinStore
import app.timeformat.DatePattern
import app.validation.ValidationSource
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

/**
 * The aliases the user chose not to be asked about again, read from the confirm-network
 * preferences, which are the coin store (the cast AcquisitionFlowInteractor.isCoinPreferred makes).
 */
internal fun ValidationSource.getDontShowAliases(): Set<String> = (this as DontShowCoinStore).getDontShowAliases()

/** The moment in [timeZone], formatted with [pattern]. */
@OptIn(FormatStringsInDatetimeFormats::class)
internal fun DateTime.format(timeZone: TimeZone, pattern: DatePattern): String =
    toLocalDateTime(timeZone).format(LocalDateTime.Format { byUnicodePattern(pattern.pattern) })

/** The currency of [code] (the fiat wallet's call form of getCurrency by the code's value). */
internal fun com.jalronex.domain.mediators.CurrencyMediator.getCurrency(code: com.jalronex.domain.entities.data.currency.CurrencyCode) =
    getCurrency(code.value)

/** A day's header in the transaction list (today, yesterday or the date), as the crypto wallet's groups are titled. */
internal fun formatDate(date: kotlinx.datetime.LocalDate, locale: java.util.Locale): app.keyboard.TextResolver =
    app.currency2.DateFormats.relativeDateString(date, locale)
