package app.fiat.transaction

import app.datetime.DateTime

/** The fiat transaction screen's name for [DateTime.toEpochMillis]. */
internal fun DateTime.toEpochMilliseconds(): Long = toEpochMillis()

/** The detail rows' call form of [DateTime.format2]: the moment in [timeZone], in [mask]. */
internal fun DateTime.format(timeZone: kotlinx.datetime.TimeZone, mask: app.datetime.DateFormat): String = format2(timeZone, mask)

/** The screen's actions under the view model's names. */
internal object Action {
    /** Back: the details close. */
    val NavigateBack: ScreenAction get() = NavigateBackAction
}
