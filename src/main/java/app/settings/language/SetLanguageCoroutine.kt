package app.settings.language

import app.keyboard.LocaleText
import app.ui2.ErrorType
import effects.MessageEffect
import java.util.Locale

internal class SetLanguageCoroutine(
    private val viewModel: LanguageViewModel,
    private val event: LanguageSelectedEvent,
) {

    suspend fun run() {
        val language = event.language
        // Saved first, so the view model's copy changes and the screen goes back only after
        // setLanguage returns.
        viewModel.interactor.setLanguage(language)
        viewModel.selectedLanguage = language

        // The message uses a Locale built from the newly chosen language's code. It is emitted
        // before the screen goes back, while the language screen still collects its effects.
        val message = MessageEffect(
            provider = LocaleText(Locale(language.code)),
            type = ErrorType.INFO
        )
        viewModel.emitEffect(message)
        viewModel.dispatchEvent(BackEvent)
    }
}
