/*
 * Turns trade-only screen events into state updates and one-shot navigation effects. Loading
 * stores the interactor's crypto list in currencyList, while the view-assets and back actions each
 * emit NavigateBackAction and differ only in its flag.
 */
package app.elbetra

import com.jalronex.application.ui.base.events.BaseEvent
import app.base.BaseInterface
import tradeonlydomain.ElbeTraInteractor
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.data.currency.Currency

class ElbeTraViewModel(
    override val interactor: ElbeTraInteractor,
    state: BaseState,
) : BaseViewModel(interactor, state) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is LoadCurrenciesAction -> {
                // The repository is called here, before viewWrappedAction runs, and the wrapper
                // only receives the value already obtained.
                val cryptoCurrencies = interactor.currencyRepository.getCryptoCurrencies()
                viewWrappedAction(event, { cryptoCurrencies }).onSuccess { list: Any? ->
                    updateState { s -> (s as ElbeTraState).copy(currencyList = list as List<Currency.Crypto>) }
                }
            }

            is ViewAssetsClickAction -> {
                // true marks the sort as applied, so the fragment returns RESULT_OK with the
                // extra. ElbeTraBackAction below sends false.
                emitUiEvent(
                    NavigateBackAction(
                        true,
                    )
                )
            }

            is ElbeTraBackAction -> {
                emitUiEvent(
                    NavigateBackAction(
                        false,
                    )
                )
            }
        }
    }
}
