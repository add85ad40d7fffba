/*
 * A bottom sheet dialog base for MVI screens whose whole view is one compose view: the shared
 * sheet inflater supplies the binding, onViewCreated fills it with renderContent(), and subclasses
 * implement only that composable. The dialog uses a fixed theme and, when shown, opens its sheet
 * fully expanded.
 */
package app.sheet2

import androidx.compose.runtime.Composer
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import app.databinding.FragmentComposeBinding
import app.state.BaseState
import app.ui.navigation2.StateView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import effects.UiEvent

abstract class ComposeDialogFragment<S : BaseState, E : UiEvent> : BaseMviFragment(
    ComposeSheetBindingInflater.INSTANCE
), StateView<S> {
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


    final override fun getTheme(): Int = 2131951697

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet view is looked up in the show listener, once the dialog's content exists;
            // if it is not found, no settings are applied.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                        // Skipping the collapsed state means a drag down hides the sheet instead
                        // of stopping at peek height.
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = true
                        isHideable = true
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentComposeBinding).composeView.setContent {
            renderContent()
        }
    }
}
