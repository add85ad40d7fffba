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
        viewModel.dispatchEvent(BackEvent)

        // The message uses a Locale built from the newly chosen language's code.
        val message = MessageEffect(
            provider = LocaleText(Locale(language.code)),
            type = ErrorType.INFO
        )
        viewModel.emitEffect(message)
    }
}
