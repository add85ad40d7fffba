package welcome

import app.elbetra.LoadCurrenciesAction
import app.settings.language.LoadEvent
import app.viewmodel5.BaseViewModel
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Ties a view model built by app.buy.ViewModelFactory to its screen's lifecycle; [kind] names the
 * screen: 4 the language screen and 6 the trade-only screen load their content when the screen is
 * created. The other kinds' view models (5 schedule, 7 form, 8 details, 10 buy amount) load nothing
 * on a lifecycle event, so their hook does nothing.
 */
class LifecycleHook(private val kind: Int, private val viewModel: BaseViewModel) : Lifecycle.Callbacks {
    override fun onCreate() {
        when (kind) {
            4 -> viewModel.dispatchEvent(LoadEvent)
            6 -> viewModel.dispatchEvent(LoadCurrenciesAction)
        }
    }
}
