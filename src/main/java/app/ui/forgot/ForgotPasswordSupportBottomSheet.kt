package app.ui.forgot

import M0.B0_2
import M0.a0_2
import M0.u_2
import android.content.DialogInterface
import app.sheet2.ComposeSheetFragment
import app.support.sheet.SupportScreens

class ForgotPasswordSupportBottomSheet : ComposeSheetFragment() {

    override fun renderContent(composer: M0.o_2, changed: Int) {
        val composerImpl = composer as u_2
        composerImpl.Y(-235611069)
        // Bit 4 when h reports this instance differs, else 2, merged with the caller's flags.
        val dirty = (if (composerImpl.h(this)) 4 else 2) or changed
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            // The "scenario" argument is required; a missing value fails this non-null cast.
            val scenario = requireArguments().getSerializable("scenario") as SupportScenario
            val instanceChanged = composerImpl.h(this)
            var dismissAction = composerImpl.K()
            val empty: a0_2 = M0.n_2.a
            if (instanceChanged || dismissAction === empty) {
                dismissAction = SupportSheetCallbacks(this, 0)
                composerImpl.h0(dismissAction)
            }
            // A second h(this) check guards the second cached action. Both actions are rebuilt
            // together when the fragment instance changes.
            val instanceChangedAgain = composerImpl.h(this)
            var supportAction = composerImpl.K()
            if (instanceChangedAgain || supportAction === empty) {
                supportAction = SupportSheetCallbacks(this, 1)
                composerImpl.h0(supportAction)
            }
            SupportScreens.show(scenario, dismissAction as Function0<*>, supportAction as Function0<*>, composerImpl, 0)
        } else {
            composerImpl.Q()
        }
        val restartScope: B0_2? = composerImpl.r()
        if (restartScope != null) {
            // Reruns renderContent with the same changed value through mode 1.
            restartScope.d = ContentRestartAction(this, changed, 1)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val dismissNavigation = requireArguments().getSerializable("dismiss_navigation") as DismissNavigation
        // NONE posts nothing. Any other value goes to the parent manager under
        // "dismiss_navigation".
        if (dismissNavigation != DismissNavigation.NONE) {
            val fragmentManager = parentFragmentManager
            fragmentManager.setFragmentResult(
                "forgot_password_support_dismissed",
                G.e_2.a(Pair("dismiss_navigation", dismissNavigation)),
            )
        }
    }
}
