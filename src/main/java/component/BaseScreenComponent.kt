package component

import androidx.compose.runtime.Composable
import app.state.BaseState
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.viewmodel5.BaseDecomposeViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent
import kotlinx.coroutines.flow.StateFlow
import topbar.TopBarMode

/**
 * A step screen of a step stack (the sign-in code step): a [BaseComponent2] that draws its
 * [Content], names its toolbar's [topBarMode], sends the screen's actions to its view model and
 * takes the view model's effects in [handleEffect]. [onAttach] runs when the step is created and
 * [onDetach] when it is destroyed.
 */
abstract class BaseScreenComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    viewModelKey: String,
) : BaseComponent2(componentContext, activity, viewModelKey) {

    /** The toolbar the step shows. */
    abstract val topBarMode: TopBarMode

    init {
        lifecycle.doOnCreate { onAttach() }
        lifecycle.doOnDestroy { onDetach() }
    }

    @Composable
    abstract fun Content()

    @Composable
    override fun render() = Content()

    /** The step's view model. */
    fun viewModel(): BaseDecomposeViewModel = viewModel

    /** The view model's state. */
    val BaseDecomposeViewModel.state: StateFlow<BaseState>
        get() = stateHolder

    /** Hands a screen action to the view model. */
    fun sendAction(action: BaseEvent) = sendEvent(action)

    /** An effect the view model sent. */
    abstract fun handleEffect(effect: UiEvent)

    override fun handleAction2(effect: UiEvent) = handleEffect(effect)

    open fun onAttach() {}

    open fun onDetach() {}

    /** Leaves the step (back). */
    fun close() = goBack()
}
