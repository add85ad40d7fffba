package app.buy

import androidx.compose.runtime.Composable
import com.jalronex.application.ui.base.events.BaseEvent
import androidx.compose.ui.graphics.painter.Painter
import app.keyboard.TextResolver
import app.support.resolve

/*
 * The review screen's names (ReviewContent, ReviewComposables, ScreenStepInvoker) for the review's
 * state and events: the state is ReviewBuyState, whose fields it reads under these names.
 */
typealias BackEvent2 = ReviewBuyState

/** An event of the review's screen, which its fragment hands the view model. */
typealias DismissAction = BaseEvent

/** The bought coin, whose icon heads the review and marks its amount's row. */
val ReviewBuyState.currency get() = currencyTo

/** The user's language, whose legal pages the order policy's link opens. */
val ReviewBuyState.locale get() = vengaLocale

/** The payment option's text. */
val ReviewBuyState.paymentMethodText get() = paymentOption

/** The bottom bar's button label. */
val ReviewBuyState.confirmLabel get() = confirmText

/** The state's texts kept already formatted (the fee, the amount bought). */
@Composable
fun String.resolve(): String = this

/** The recurring buy's details, as ReviewContent calls them. */
object ZenriRexDetails {
    @Composable
    fun Details(state: ReviewBuyState) = app.buy.Details(state)
}

/** A text of the state resolved in the composition. */
@Composable
fun TextResolver.resolveTextComposable(): String = resolve()

/** A row of the recurring buy's details: the summary's row ([ReviewComposables.infoRow]). */
@Composable
fun TransactionInfoRow(icon: Painter, leftText: String, rightText: String) = ReviewComposables.infoRow(icon, leftText, rightText)
