package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.navigation2.BaseScreenFragment
import app.ui.theme.ThemeHost
import app.viewmodel5.BaseViewModel
import app.wallet3.BindingInflater
import effects.UiEvent
import viewmodel.StateViewModel

/**
 * Base of the Compose screens written in the compiled form: S is the state the screen renders and
 * E the screen actions its view model sends. The content is drawn by [content] inside the app
 * theme, in a ComposeView added to the frame; screen actions arrive in [onEffect].
 */
abstract class BaseComposeFragment<S, E> : BaseScreenFragment(BindingInflater) {

    /** The screen's view model. */
    abstract fun viewModel(): StateViewModel

    override val eventViewModel: BaseViewModel get() = viewModel()

    /** Handles one screen action of the view model. */
    abstract fun onEffect(effect: E)

    @Suppress("UNCHECKED_CAST")
    override fun handleScreenAction(event: UiEvent) {
        onEffect(event as E)
    }

    /** Draws the screen with [composer] (the compiled form of a composable; [changed] are the caller's flags). */
    abstract fun content(composer: Composer, changed: Int)

    /** The compiled call form of the screen's content, as the recompose dispatchers call it. */
    fun render(composer: Composer, changed: Int) = content(composer, changed)

    /** Leaves the screen (back, as the system back button goes). */
    fun close() = navigateBack()

    /** Hands an event to the view model. */
    fun dispatchEvent(event: com.jalronex.application.ui.base.events.BaseEvent) = sendEvent(event)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        root.addView(
            ComposeView(inflater.context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { ThemeHost.ProvideTheme { this@BaseComposeFragment.Content() } }
            }
        )
        return root
    }

    @Composable
    private fun Content() {
        content(currentComposer, 0)
    }
}
