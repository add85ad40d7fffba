/*
 * Implements one two-argument callback type that dispatches on caseIndex to many unrelated
 * screens, casting receiver to the type each case expects. Most cases re-run a composable of the
 * receiver with the Composer taken from p1 and updateChangedFlags(1), ignoring p2. Case 5 reads p2
 * as the changed flags and calls LanguageSwitchDialog itself, and cases 25 and 26 take values in
 * place of a Composer. A receiver or argument of the wrong type for its case fails the cast, and
 * an index outside 0 to 28 falls to the else branch.
 */
package app.hunt.events

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.SpareChangeScreen
import app.auth.email.EnterEmailComponent
import app.auth.password2.AuthPasswordComponent
import app.auth4.AuthLocalComponent
import app.auth4.AuthLocalFragment
import app.auth5.AuthStartV2Component
import app.challenges.ChallengesFragment
import app.core3.AuthForgotPasscodeComponent
import app.kyc2.DashboardComponents
import app.kyc2.DashboardFragment
import app.kyc2.MainActivityCallback
import app.kyc2.VerifiedBottomSheet
import app.kyc2.VerifiedBottomSheet2
import app.order.SellReviewFragment
import app.order.SellReviewState
import app.passcode.AuthPasscodeComponent
import app.zenrirex.ZenriRexFragment
import app.sell.state.SellCryptoFragment
import app.support2.AmountScreens
import app.elbetra.ElbeTraFragment
import app.ui.screens3.InviteFriendsFragment
import com.jalronex.domain.enums.Language
import compose.ComposeDelegate
import counterparty.CounterpartyWalletsSheet
import counterparty.TransactionCounterpartyFragment
import kotlin.jvm.internal.Ref
import syrebex.SyreBexBottomSheet

// Recomposition and gesture callbacks, selected by caseIndex.
class RecomposeLambda(
    val caseIndex: Int,
    val receiver: Any,
) : Function2<Any?, Any?, Any> {

    /**
     * The changed argument is dropped; only receiver and caseIndex are kept.
     */
    constructor(receiver: Any, changed: Int, caseIndex: Int) : this(caseIndex, receiver)

    /**
     * Returns Unit for every case except 26, which returns true.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> (receiver as MelriZoStatusBottomSheet).renderContent(p1 as Composer, updateChangedFlags(1))
            // Here receiver is the status value itself, passed to the shared description
            // composable.
            1 -> TreasureHuntStatusContent.statusDescription(
                huntStatus = receiver as TreasureHuntStatus2,
                p1 as Composer,
                updateChangedFlags(1)
            )
            2 -> (receiver as AuthLocalComponent).render(p1 as Composer, updateChangedFlags(1))
            3 -> (receiver as AuthLocalFragment).render(p1 as Composer, updateChangedFlags(1))
            4 -> (receiver as DashboardFragment).render(p1 as Composer, updateChangedFlags(1))
            5 -> {
                val b = receiver as VerifiedBottomSheet
                val composer = p1 as Composer
                val changed = p2 as Int
                // Composes only when shouldExecute allows it: if the low two bits of changed equal
                // 2 (for example changed = 6, since 6 and 3 = 2), the composer may skip, and
                // skipToGroupEnd then steps past the group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both languages come from the sheet's arguments; a missing argument or one of
                    // another type fails the cast.
                    val left = b.requireArguments().getSerializable("left") as Language
                    val right = b.requireArguments().getSerializable("right") as Language
                    // Callbacks are remembered and recreated only when the sheet instance changes.
                    val dismissChanged = composer.changed(b)
                    // The three changed and rememberedValue reads must keep this order, because
                    // the composer matches remembered slots by position across compositions.
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Empty) {
                        onDismiss = { b.dismiss() }
                        composer.updateRememberedValue(onDismiss)
                    }
                    val switchChanged = composer.changed(b)
                    var onSwitch = composer.rememberedValue()
                    if (switchChanged || onSwitch == Composer.Empty) {
                        // The same callback class serves both switch and keep, told apart by
                        // dataField 0 or 1.
                        onSwitch = MainActivityCallback(b, dataField = 0)
                        composer.updateRememberedValue(onSwitch)
                    }
                    val keepChanged = composer.changed(b)
                    var onKeep = composer.rememberedValue()
                    if (keepChanged || onKeep == Composer.Empty) {
                        onKeep = MainActivityCallback(b, dataField = 1)
                        composer.updateRememberedValue(onKeep)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DashboardComponents.LanguageSwitchDialog(
                        newLanguage = left,
                        option = right,
                        onDismiss = onDismiss as () -> Unit,
                        onSwitchLanguage = onSwitch as (Any?) -> Unit,
                        onKeepLanguage = onKeep as (Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    // Skipping keeps the previously composed dialog and its remembered callbacks
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
            6 -> (receiver as VerifiedBottomSheet2).renderContent(p1 as Composer, updateChangedFlags(1))
            7 -> (receiver as ChallengesFragment).renderScreen(p1 as Composer, updateChangedFlags(1))
            8 -> (receiver as ElbeTraFragment).render(p1 as Composer, updateChangedFlags(1))
            9 -> (receiver as ComposeDelegate).content(p1 as Composer, updateChangedFlags(1))
            10 -> (receiver as AuthPasscodeComponent).render(p1 as Composer, updateChangedFlags(1))
            11 -> (receiver as InviteFriendsFragment).render(p1 as Composer, updateChangedFlags(1))
            // Four different TransactionDetailFragment classes are used, in cases 12, 19 and 24
            // and in the else branch, so the package-qualified names decide which one is cast.
            12 -> (receiver as app.transaction.detail.TransactionDetailFragment).render(p1 as Composer, updateChangedFlags(1))
            13 -> (receiver as AuthForgotPasscodeComponent).render(p1 as Composer, updateChangedFlags(1))
            14 -> (receiver as SyreBexBottomSheet).render(p1 as Composer, updateChangedFlags(1))
            15 -> (receiver as CounterpartyWalletsSheet).renderContent(p1 as Composer, updateChangedFlags(1))
            16 -> (receiver as TransactionCounterpartyFragment).render(p1 as Composer, updateChangedFlags(1))
            17 -> (receiver as AuthPasswordComponent).render(p1 as Composer, updateChangedFlags(1))
            18 -> (receiver as ZenriRexFragment).render(p1 as Composer, updateChangedFlags(1))
            19 -> (receiver as app.fiat.transaction.TransactionDetailFragment).render(p1 as Composer, updateChangedFlags(1))
            20 -> (receiver as EnterEmailComponent).render(p1 as Composer, updateChangedFlags(1))
            21 -> (receiver as SpareChangeScreen).render(p1 as Composer, updateChangedFlags(1))
            22 -> AmountScreens.DetailsScreen(
                sellReviewViewState = receiver as SellReviewState,
                p1 as Composer,
                updateChangedFlags(1)
            )
            23 -> (receiver as SellReviewFragment).render(p1 as Composer, updateChangedFlags(1))
            24 -> (receiver as app.event.TransactionDetailFragment).render(p1 as Composer, updateChangedFlags(1))
            25 -> {
                val dragRef = receiver as Ref.FloatRef
                val change = p1 as r1.t_2
                val dragAmount = p2 as Float
                // a() runs on p1 before the amount is stored; each call overwrites the FloatRef,
                // so it holds only the latest drag amount.
                change.a()
                dragRef.element = dragAmount
            }
            26 -> {
                val node = receiver as app.dispatch8.M0_2
                val x = p1 as Float
                val y = p2 as Float
                // x and y reach this call only through the object built from node, x and y,
                // alongside two nulls and 3.
                Cq.G_2.B(node.H0(), null, null, app.dispatch8.K0_2(node, x, y, null), 3)
                return true
            }
            27 -> (receiver as AuthStartV2Component).render(p1 as Composer, updateChangedFlags(1))
            // Case 28 is the last numbered case; every index from 29 up takes the else branch.
            28 -> (receiver as SellCryptoFragment).render(p1 as Composer, updateChangedFlags(1))
            else -> (receiver as app.ui.transaction.TransactionDetailFragment).render(p1 as Composer, updateChangedFlags(1))
        }
        return Unit
    }
}
