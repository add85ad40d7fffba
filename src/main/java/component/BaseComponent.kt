package component

import android.content.Intent
import androidx.compose.runtime.Composable
import app.state.BaseState
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.viewmodel5.BaseDecomposeViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.jalronex.application.ui.base.events.BaseEvent
import designsystem.ComposableComponent
import effects.UiEffect
import effects.UiEvent
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenType

/**
 * A step of the auth activity in the password step's form (app.auth.password2.AuthPasswordComponent):
 * a [BaseComponent2] that draws its [Phase], says which [screenType] it is, dispatches actions to its
 * view model, takes the view model's effects in [handleEffect] and the started activities' results
 * in [onResult]; [onCreate] runs when the step is created.
 */
abstract class BaseComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    screenName: String,
) : BaseComponent2(componentContext, activity, screenName), ComposableComponent {

    init {
        lifecycle.doOnCreate { onCreate() }
    }

    @Composable
    override fun render() = Phase()

    /** Which step this is. */
    abstract fun screenType(): ScreenType

    /** The step's view model. */
    fun viewModel(): BaseDecomposeViewModel = viewModel

    /** The view model's state. */
    val BaseDecomposeViewModel.state: StateFlow<BaseState>
        get() = stateHolder

    /** Hands an action to the view model. */
    fun dispatch(action: BaseEvent) = sendEvent(action)

    /** An effect of the view model. */
    abstract fun handleEffect(effect: UiEffect)

    override fun handleAction2(effect: UiEvent) = handleEffect(effect as UiEffect)

    /** The step was created. */
    open fun onCreate() {}

    /** The result of an activity the step started. */
    open fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onResult(requestCode, resultCode, data)
}
