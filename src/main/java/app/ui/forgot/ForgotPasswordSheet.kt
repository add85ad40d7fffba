/*
 * Renders the forgot-password sheet as a restartable Compose group. The dirty bits decide whether
 * the body runs or is skipped. The body remembers two callbacks, which are rebuilt only when the
 * sheet instance changes, and reads the scenario from the fragment arguments. It then hands all
 * three to AuthScreens.showForgotPassword. After the group closes, the restart scope is pointed
 * back at render, so recomposition re-enters the same method with the same slot layout.
 */
package app.ui.forgot

import androidx.compose.runtime.updateChangedFlags
import app.auth.ui.AuthScreens
import app.sheet2.ComposeSheetFragment
import androidx.compose.runtime.Composer

class ForgotPasswordSheet : ComposeSheetFragment() {

    override fun render(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1896018297)
        // Bit value 4 marks this instance as changed and 2 as unchanged, OR'd with the caller's
        // bits. For example, changed = 0 with the same instance gives dirty = 2, so (dirty and 3)
        // == 2 and the flag bit is 0, which lets shouldExecute skip the body. Changed = 1 gives
        // dirty = 3, so the body runs.
        val dirty = (if (composerImpl.changedInstance(this)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val thisChanged = composerImpl.changedInstance(this)
            // rememberedValue() reads must stay in the same order as the h0 writes. A new ActionLambda is made
            // only when this changed or the slot is empty.
            var onEmailSent = composerImpl.rememberedValue()
            // Composer.Empty is the marker for a slot that has never been written, so the first
            // composition always builds both callbacks.
            val empty = Composer.Empty
            if (thisChanged || onEmailSent === empty) {
                onEmailSent = ActionLambda(this, 0)
                composerImpl.updateRememberedValue(onEmailSent)
            }
            @Suppress("UNCHECKED_CAST")
            val onEmailSentAction = onEmailSent as () -> Unit
            val thisChangedAgain = composerImpl.changedInstance(this)
            // The second callback reads the next slot, so it is checked against changedInstance
            // again rather than reusing the earlier result.
            var onBackClicked = composerImpl.rememberedValue()
            if (thisChangedAgain || onBackClicked === empty) {
                onBackClicked = ActionLambda(this, 1)
                composerImpl.updateRememberedValue(onBackClicked)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClickedAction = onBackClicked as () -> Unit
            // requireArguments throws IllegalStateException when the sheet has no arguments. A
            // missing "scenario" entry throws the NullPointerException below instead.
            val bundle = requireArguments()
            val serializable = bundle.getSerializable("scenario")
                ?: throw NullPointerException("null cannot be cast to non-null type com.jalronex.application.ui.general.password.forgot.ForgotPasswordBottomSheet.Scenario")
            // A scenario of any other type fails this cast with ClassCastException. The callee
            // receives 0 as its changed bits.
            AuthScreens.showForgotPassword(
                serializable as ForgotPasswordScenario,
                onEmailSentAction,
                onBackClickedAction,
                composerImpl,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Re-invokes this content when the scope recomposes.
            @Suppress("UNCHECKED_CAST")
            val restart: (Composer, Int) -> Unit = { c, _ -> render(c, updateChangedFlags(1)) }
            scope.updateScope(restart)
        }
    }

}
