package app.sheet2

import androidx.compose.runtime.Composer
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.databinding.FragmentComposeBinding

abstract class ComposeSheetFragment : BaseBottomSheetFragment(ComposeBindingInflater.INSTANCE) {

    @Composable
    abstract fun renderContent()
    /**
     * The compiled call form of [renderContent] (the composer and the caller's changed flags), as the
     * recompose dispatchers call it.
     */
    @JvmName("renderContentCompiled")
    fun renderContent(composer: Composer, changed: Int) {
        (@Composable { renderContent() } as (Composer, Int) -> Unit)(composer, changed)
    }


    /**
     * Final so subclasses supply only renderContent; onCreateView has already set binding before
     * this runs.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentComposeBinding).composeView.setContent {
            renderContent()
        }
    }
}
