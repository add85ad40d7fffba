package app.ui.forgot

import M0.B0_2
import M0.a0_2
import M0.u_2
import android.content.DialogInterface
import android.os.Bundle
import app.identity.IdentityVerificationScreens
import app.sheet2.ComposeSheetFragment

class IdentityVerificationBottomSheet : ComposeSheetFragment() {

    /**
     * While this is false, every dismissal posts "identity_verification_dismissed". Setting it
     * true suppresses that result.
     */
    @JvmField
    var dismissHandled = false

    override fun renderContent(composer: M0.o_2, changed: Int) {
        val composerImpl = composer as u_2
        composerImpl.Y(-640246019)
        val dirty = (if (composerImpl.h(this)) 4 else 2) or changed
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            // Both actions are rebuilt only when h reports a different fragment instance or the
            // slot is empty.
            val instanceChanged = composerImpl.h(this)
            var primaryAction = composerImpl.K()
            val empty: a0_2 = M0.n_2.a
            if (instanceChanged || primaryAction === empty) {
                primaryAction = BottomSheetCallbackAction(this, 0)
                composerImpl.h0(primaryAction)
            }
            val instanceChangedAgain = composerImpl.h(this)
            var secondaryAction = composerImpl.K()
            if (instanceChangedAgain || secondaryAction === empty) {
                secondaryAction = BottomSheetCallbackAction(this, 1)
                composerImpl.h0(secondaryAction)
            }
            IdentityVerificationScreens.show(primaryAction as Function0<*>, secondaryAction as Function0<*>, composerImpl, 0)
        } else {
            composerImpl.Q()
        }
        val restartScope: B0_2? = composerImpl.r()
        if (restartScope != null) {
            // Same restart wiring as the support sheet, with mode 2.
            restartScope.d = ContentRestartAction(this, changed, 2)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is posted before super.onDismiss runs, and Bundle(0) carries no data, so
        // listeners see only the key.
        if (!dismissHandled) {
            val fragmentManager = parentFragmentManager
            fragmentManager.setFragmentResult("identity_verification_dismissed", Bundle(0))
        }
        super.onDismiss(dialog)
    }
}
