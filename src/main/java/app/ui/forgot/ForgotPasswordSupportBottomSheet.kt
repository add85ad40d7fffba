/*
 * Shows a forgot-password support sheet whose content depends on the serialized "scenario"
 * argument, and tells the parent fragment manager when it closes. render remembers two
 * SupportSheetCallbacks: mode 0 closes the sheet and mode 1 opens a support request. It passes
 * both, with the scenario, to SupportScreens.show. On dismissal, the "dismiss_navigation" argument
 * decides whether a "forgot_password_support_dismissed" result carrying that value is posted. Both
 * paths expect the fragment's arguments to hold these two keys.
 */
package app.ui.forgot

import android.content.DialogInterface
import app.sheet2.ComposeSheetFragment
import app.support.sheet.SupportScreens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.ScopeUpdateScope
import androidx.core.os.bundleOf

class ForgotPasswordSupportBottomSheet : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        render(currentComposer, 0)
    }

    /** renderContent in its compiled form, run with the composition's composer. */
    fun render(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-235611069)
        // The flag for this fragment is 4 when the instance differs from the last composition and
        // 2 when it is the same; it is merged with the caller's flags.
        val dirty = (if (composerImpl.changedInstance(this)) 4 else 2) or changed
        // Example: changed 0 with the same instance gives dirty 2, so (2 and 3) is 2 and the body
        // is skipped; changed 1 gives dirty 3, so the body runs.
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // The cast is to a non-null type, so a missing "scenario" argument throws here instead
            // of rendering.
            val scenario = requireArguments().getSerializable("scenario") as SupportScenario
            val instanceChanged = composerImpl.changedInstance(this)
            // On first composition the slot holds Composer.Empty; the callback is also rebuilt
            // when the fragment instance changed, so it always holds the current sheet.
            var dismissAction = composerImpl.rememberedValue()
            val empty: Any = Composer.Empty
            if (instanceChanged || dismissAction === empty) {
                dismissAction = SupportSheetCallbacks(this, 0)
                composerImpl.updateRememberedValue(dismissAction)
            }
            // Remembered slots are read by position, so this second read must stay after the first
            // for each composition.
            val instanceChangedAgain = composerImpl.changedInstance(this)
            var supportAction = composerImpl.rememberedValue()
            if (instanceChangedAgain || supportAction === empty) {
                supportAction = SupportSheetCallbacks(this, 1)
                composerImpl.updateRememberedValue(supportAction)
            }
            SupportScreens.show(scenario, dismissAction as Function0<*>, supportAction as Function0<*>, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // Reruns render through mode 1.
            restartScope.updateScope { c, _ -> render(c, updateChangedFlags(1)) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing "dismiss_navigation" argument fails this non-null cast after the base
        // dismissal has already run.
        val dismissNavigation = requireArguments().getSerializable("dismiss_navigation") as DismissNavigation
        // NONE posts nothing, so listeners only hear about dismissals that carry a navigation
        // target.
        if (dismissNavigation != DismissNavigation.NONE) {
            val fragmentManager = parentFragmentManager
            fragmentManager.setFragmentResult(
                "forgot_password_support_dismissed",
                bundleOf(Pair("dismiss_navigation", dismissNavigation)),
            )
        }
    }
}
