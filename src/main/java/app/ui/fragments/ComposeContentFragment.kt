package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ui.theme.ThemeHost

/**
 * A fragment whose whole view is Compose content: renderContent draws it inside the app theme. The
 * Tio screens that activities put in their fragment container (createFragment) are built on it.
 */
abstract class ComposeContentFragment : Fragment() {

    @Composable
    abstract fun renderContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ThemeHost.ProvideTheme { renderContent() } }
    }
}
