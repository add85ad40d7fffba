/*
 * Runs the language settings screen around one shared field, selectedLanguage. A LoadEvent reads
 * the app's current language into that field and then dispatches CloseEvent. CloseEvent rebuilds
 * the list state so that only rows whose language equals the field are marked selected. A picked
 * row is passed on as a LanguageSelectedEvent, which starts a request only when the picked
 * language differs from the field.
 */
package app.settings.language

import app.viewmodel5.request
import com.jalronex.domain.enums.Language
import com.jalronex.application.ui.base.events.BaseEvent
import app.usecases.LanguageUseCase
import app.viewmodel5.LogoutViewModel
import app.analytics.AnalyticsTracker
import app.state.BaseState

class LanguageViewModel(
    analyticsTracker: AnalyticsTracker,
    state: BaseState
) : LogoutViewModel(analyticsTracker, state) {

    internal var selectedLanguage: Language? = null

    override fun onEvent(event: BaseEvent) {
        when (val languageEvent = event as PaymentEvent) {
            is LoadEvent -> {
                selectedLanguage = (useCase as LanguageUseCase).languageRepository.getApplicationLanguage()
                // Dispatched after the read, so the CloseEvent branch marks rows against the value
                // just loaded.
                dispatchEvent(CloseEvent)
            }
            is LanguageSelectedEvent -> {
                // Picking the language that is already held returns early, and no request starts.
                if (languageEvent.language == selectedLanguage) return

                // SetLanguageCoroutine sets it, shows a message, then goes back.
                request(languageEvent, {
                    SetLanguageCoroutine(this@LanguageViewModel, languageEvent).run()
                }).launch()
            }
            // The language screen's own intents: a picked row, and its toolbar's back arrow.
            is app.support.SettingsIntent.SelectLanguage -> dispatchEvent(LanguageSelectedEvent(languageEvent.language))
            is app.support.SettingsIntent.Back -> sendAction(NavigateBackAction)
            is CloseEvent -> {
                // Only isSelected changes; the items keep their order and count.
                updateState { (it as SettingsLanguageState).let { s -> s.copy(items = s.items.map { item -> item.copy(isSelected = item.language == selectedLanguage) }) } }
            }
        }
    }
}
