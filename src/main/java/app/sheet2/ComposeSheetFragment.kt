package app.sheet2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.databinding.FragmentComposeBinding

abstract class ComposeSheetFragment : BaseBottomSheetFragment(ComposeBindingInflater.INSTANCE) {

    @Composable
    abstract fun renderContent()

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
