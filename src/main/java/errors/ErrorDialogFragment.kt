package errors

import androidx.fragment.app.Fragment
import fingerprint.FragmentRoutes

/**
 * The deeplink screen's step for a link opened while the app is locked (`ShowErrorEffect`): the
 * passcode entry (AuthLocalFragment), whose request code is the link's route ([errorCode], one of
 * `DeeplinkSelectionEvent`'s kinds) and whose title is [errorMessage]. The right passcode hands the
 * route back to the screen (`StepCallbacks.showStep`), which then opens what the link names.
 */
object ErrorDialogFragment {
    fun createFragment(errorCode: Int, errorMessage: String): Fragment =
        FragmentRoutes.createFragment(errorCode, header = errorMessage)
}
