package app.ui.forgot

import androidx.activity.ComponentActivity
import toolbar.ToolbarBackListener

/**
 * The toolbar back button of a screen's activity (kind 11: StakingActivity): the press goes to the
 * activity's back dispatcher, so the fragments' back stack unwinds before the activity closes.
 */
class BackClickListener(
    private val kind: Int,
    private val activity: ComponentActivity,
) : ToolbarBackListener {

    override fun onBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
