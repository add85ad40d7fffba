package welcome

import app.elbetra.ElbeTraQuestionsReducer
import app.elbetra.LoadCurrenciesAction
import app.settings.language.LoadEvent
import app.viewmodel5.BaseViewModel
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Ties a view model built by app.buy.ViewModelFactory to its screen's lifecycle; [kind] names the
 * screen: 4 the language screen loads its content when the screen is created; 6 the trade-only
 * screen sets its questions and loads its currencies each time it resumes (as WalletEffectHandler
 * kind 6 does). The other kinds' view models (5 schedule, 7 form, 8 details, 10 buy amount) load
 * nothing on a lifecycle event, so their hook does nothing.
 */
class LifecycleHook(private val kind: Int, private val viewModel: BaseViewModel) : Lifecycle.Callbacks {
    override fun onCreate() {
        if (kind == 4) viewModel.dispatchEvent(LoadEvent)
    }

    override fun onResume() {
        if (kind == 6) {
            viewModel.updateState(ElbeTraQuestionsReducer)
            viewModel.dispatchEvent(LoadCurrenciesAction)
        }
    }
}
