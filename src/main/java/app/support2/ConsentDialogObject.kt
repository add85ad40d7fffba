package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The save-card dialog (ConsentDialog.kt) in the form the compiled screen bodies call it (a null modifier is the default). */
internal object ConsentDialogKt {
    /** The dialog: close, the consent checkbox, skip and add, in that order. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ConsentCheckbox(
        modifier: Modifier?,
        onCloseClick: Function0<Unit>,
        onCheckedChange: Function1<Any?, Unit>,
        onSkipClick: Function0<Unit>,
        onAddClick: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable { showSaveCardDialog(modifier ?: Modifier, onCloseClick, { checked -> onCheckedChange(checked) }, onSkipClick, onAddClick) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
