package app.ui.forgot

import M0.u_2
import app.auth.ui.AuthScreens
import app.sheet2.ComposeSheetFragment

class ForgotPasswordSheet : ComposeSheetFragment() {

    /**
     * dirty is 4 when h(this) reports a change and 2 otherwise, ORed with changed. With changed =
     * 0 and no change, dirty is 2 and the N check gets false.
     */
    override fun render(composer: M0.o_2, changed: Int) {
        val composerImpl = composer as u_2
        // The group key must stay constant for slot matching.
        composerImpl.Y(-1896018297)
        val dirty = (if (composerImpl.h(this)) 4 else 2) or changed
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            val thisChanged = composerImpl.h(this)
            // K() reads must stay in the same order as the h0 writes. A new ActionLambda is made
            // only when this changed or the slot is empty.
            var onEmailSent = composerImpl.K()
            val empty = M0.n_2.a
            if (thisChanged || onEmailSent === empty) {
                onEmailSent = ActionLambda(this, 0)
                composerImpl.h0(onEmailSent)
            }
            @Suppress("UNCHECKED_CAST")
            val onEmailSentAction = onEmailSent as () -> Unit
            val thisChangedAgain = composerImpl.h(this)
            var onBackClicked = composerImpl.K()
            if (thisChangedAgain || onBackClicked === empty) {
                onBackClicked = ActionLambda(this, 1)
                composerImpl.h0(onBackClicked)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClickedAction = onBackClicked as () -> Unit
            val bundle = requireArguments()
            // A missing "scenario" argument throws NullPointerException before anything is shown.
            val serializable = bundle.getSerializable("scenario")
                ?: throw NullPointerException("null cannot be cast to non-null type com.jalronex.application.ui.general.password.forgot.ForgotPasswordBottomSheet.Scenario")
            AuthScreens.showForgotPassword(
                serializable as ForgotPasswordScenario,
                onEmailSentAction,
                onBackClickedAction,
                composerImpl,
                0
            )
        } else {
            composerImpl.Q()
        }
        // A null scope means no restart is registered; otherwise the restart keeps the original
        // changed.
        val scope = composerImpl.r()
        if (scope != null) {
            // Re-invokes this content when the scope recomposes.
            @Suppress("UNCHECKED_CAST")
            val restart = RenderLambda(this, changed, 0) as (M0.o_2, Int) -> Unit
            scope.d = restart
        }
    }

}
