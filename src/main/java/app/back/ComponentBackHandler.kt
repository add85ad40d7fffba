package app.back

import androidx.activity.OnBackPressedCallback
import app.ui.navigation2.BaseComponent2

/**
 * The back callback of a [BaseComponent2]. It starts disabled, so back passes through to the
 * activity; once enabled, a back press turns it off again and goes back through the component's
 * activity, as the component's own navigateBack does.
 */
class ComponentBackHandler(private val component: BaseComponent2) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        isEnabled = false
        component.goBack()
    }
}
