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
