/*
 * Shows the identity verification sheet and tells the parent fragment manager when it closes,
 * unless dismissHandled is set. render remembers two BottomSheetCallbackAction values, built for
 * this fragment with codes 0 and 1, and hands them to IdentityVerificationScreens.show. onDismiss
 * posts an empty "identity_verification_dismissed" result before running the base dismissal.
 */
package app.ui.forgot

import android.content.DialogInterface
import android.os.Bundle
import app.identity.IdentityVerificationScreens
import app.sheet2.ComposeSheetFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.ScopeUpdateScope

class IdentityVerificationBottomSheet : ComposeSheetFragment() {

    /**
     * When true, onDismiss posts no result; it starts false and is a public field that other code
     * can write directly.
     */
    @JvmField
    var dismissHandled = false

    @Composable
    override fun renderContent() {
        render(currentComposer, 0)
    }

    /** renderContent in its compiled form, run with the composition's composer. */
    fun render(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-640246019)
        // The flag is 4 when the fragment instance changed since the last composition and 2 when
        // it did not, merged with the caller's flags.
        val dirty = (if (composerImpl.changedInstance(this)) 4 else 2) or changed
        // With changed 0 and the same instance, dirty is 2 and the body is skipped; a call with
        // changed 1 makes dirty 3 and forces the body to run.
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val instanceChanged = composerImpl.changedInstance(this)
            var primaryAction = composerImpl.rememberedValue()
            val empty: Any = Composer.Empty
            // The callback is rebuilt on first composition (slot is Composer.Empty) or when the
            // instance changed, so it never points at an old fragment.
            if (instanceChanged || primaryAction === empty) {
                primaryAction = BottomSheetCallbackAction(this, 0)
                composerImpl.updateRememberedValue(primaryAction)
            }
            // The two slots are matched by position, so this read must keep its place after the
            // primary one.
            val instanceChangedAgain = composerImpl.changedInstance(this)
            var secondaryAction = composerImpl.rememberedValue()
            if (instanceChangedAgain || secondaryAction === empty) {
                secondaryAction = BottomSheetCallbackAction(this, 1)
                composerImpl.updateRememberedValue(secondaryAction)
            }
            IdentityVerificationScreens.show(primaryAction as Function0<*>, secondaryAction as Function0<*>, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope { c, _ -> render(c, updateChangedFlags(1)) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is posted only for dismissals that have not set the flag, so one close is not
        // reported twice.
        if (!dismissHandled) {
            val fragmentManager = parentFragmentManager
            fragmentManager.setFragmentResult("identity_verification_dismissed", Bundle(0))
        }
        // The result is set before the base dismissal runs, so it is already queued when the
        // fragment goes away.
        super.onDismiss(dialog)
    }
}
