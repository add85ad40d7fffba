package app.ui.navigation2

import androidx.compose.runtime.Composer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.theme.ThemeHost
import app.wallet3.BindingInflater
import effects.UiEvent

/**
 * Base of the Compose screens: S is the state the screen renders and E the screen actions that
 * its view model sends. The content is drawn by render inside the app theme, in a ComposeView
 * added to the frame.
 */
abstract class StateFragment<S, E> : BaseScreenFragment(BindingInflater), StateView<S> {

    @Composable
    abstract fun render()
    /**
     * The compiled call form of [render] (the composer and the caller's changed flags), as the
     * recompose dispatchers call it.
     */
    @JvmName("renderCompiled")
    fun render(composer: Composer, changed: Int) {
        (@Composable { render() } as (Composer, Int) -> Unit)(composer, changed)
    }


    /** Screen actions arrive here already as E; a value of another type throws ClassCastException. */
    abstract fun handleScreenAction(effect: E)

    @Suppress("UNCHECKED_CAST")
    override fun handleScreenAction(event: UiEvent) {
        handleScreenAction(event as E)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        root.addView(
            ComposeView(inflater.context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { ThemeHost.ProvideTheme { render() } }
            }
        )
        return root
    }
}
