package app.exchange9

import com.jalronex.application.view.edit.layout.AppEditLayout

/*
 * The trading-pairs screen's events under the names its fragment sends them by: the typed search
 * (SearchPairsEvent), the screen hidden (the query aggregators flush, CreateEvent) and shown again
 * (the pairs load again, ResolveEvent).
 */

fun SearchTextChangedEvent(text: Any?) = SearchPairsEvent(text?.toString().orEmpty())

val ScreenHiddenEvent: ViewEvent get() = CreateEvent.INSTANCE

val ScreenShownEvent: ViewEvent get() = ResolveEvent

/** The search field's text input. */
val AppEditLayout.editText get() = getEditText()

/** Keyboard changes while the search field has focus (its only text input). */
internal fun ExchangePairsFragment.observeKeyboard(onStateChanged: (Boolean) -> Unit) =
    app.support.observeKeyboard(this, arrayOf<android.view.View>(binding.searchEdit.getEditText()), onStateChanged)

/** The shown pairs for the chosen filter: the empty card shows when none is left. */
internal fun ExchangePairsState.copy(pairs: List<TradingPair>, filterType: app.list.FilterType): ExchangePairsState =
    copy(pairs = pairs, isEmptyVisible = pairs.isEmpty())

/** The searched list's items: the trading pairs left after the filter and the query. */
typealias BaseItem = TradingPair
