package currencyselect

import app.flow.CoroutineEventHandler
import app.usecases.CurrencyWalletUseCase
import app.support2.removeAll
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import effects.UiEvent
import kotlinx.coroutines.Job

/** The picker's callbacks by [kind]: 0 takes the loaded currencies (currenciesLoadedCallback), any other closes the picker (closeCallback). */
class SettingsCurrencyCallback(private val viewModel: CurrencySearchViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = when (kind) {
        0 -> viewModel.currenciesLoadedCallback()((value as List<Currency>).filterIsInstance<Currency.Fiat>())
        else -> viewModel.closeCallback()(Unit)
    }
}

/** Reads the default fiat currency for the picker. */
class DefaultCurrencyLoader(private val useCase: CurrencyWalletUseCase) {
    /** Hands the user's default fiat currency to [callback]. */
    suspend fun load(callback: (Currency.Fiat) -> Unit) = callback(useCase.currencyRepository.getDefaultCurrencyData())
}

/** The picker's name for dispatchEvent. */
internal fun CurrencySearchViewModel.onAction(event: BaseEvent) = dispatchEvent(event)

/** The picker's name for emitUiEvent. */
internal fun CurrencySearchViewModel.sendEffect(effect: UiEvent) = emitUiEvent(effect)

/** Runs the request now; once it has finished, [onDone] runs. */
internal fun CoroutineEventHandler.onFinish(onDone: (Any?) -> Unit): Job = launchWithErrorHandler({ onDone(Unit) }, null)

/** The default currency has been read. */
data object DefaultCurrencyLoaded : CurrencyEvent

/** [text] with every [value] removed (the picker's call form of String.removeAll). */
internal fun removeAll(text: String, value: String): String = text.removeAll(value)

/** Whether the code starts with [prefix] (the picker's search). */
internal fun CurrencyCode.startsWith(prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)

/** Whether the code contains [other] (the picker's search). */
internal fun CurrencyCode.contains(other: String, ignoreCase: Boolean): Boolean = value.contains(other, ignoreCase)
