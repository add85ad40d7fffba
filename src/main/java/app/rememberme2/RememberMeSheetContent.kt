package app.rememberme2

import I0.Q1_2
import M0.o_2
import M0.u0_2
import M0.u_2
import V1.m
import Y0.j_2
import Y0.p_2
import Y0.s_2
import ui.button.compose.ButtonSection
import app.functions.SuspendFunction3
import app.icons.DismissIconContent
import app.support.ComposeNodeUpdates
import app.support.CompositeKeyUpdates
import app.support2.PaymentComponents
import app.payments.ui.InputComponentFactory
import localisation.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import v1.Q_2
import x1.l

/**
 * Sheet body called with the dismiss callback, a composer and incoming flag bits; it builds the
 * content lambda and hands it to the container.
 */
class RememberMeSheetContent(
    val sheetState: m,
    val showInfo: Boolean,
    val rememberMeState: InputComponentFactory,
    val resourceProvider: ResourceProvider,
    val designTokens: DesignTokens,
    val diComponent: DiComponent,
) : SuspendFunction3<() -> Unit, o_2, Int, Unit> {

    override fun invoke(
        dismissBottomSheet: () -> Unit,
        composer: o_2,
        contributions: Int
    ) {
        // The cast throws ClassCastException if any other o_2 implementation is passed.
        val composerImpl = composer as u_2
        var i = contributions
        // Bits 1–2 are filled only when the caller left both clear: 4 when h(dismissBottomSheet)
        // is true, otherwise 2.
        if ((i and 0b0110) == 0) {
            i = i or (if (composerImpl.h(dismissBottomSheet)) 4 else 2)
        }

        // False only when the masked bits are exactly 0b10010, e.g. i = 0b10110; i = 0b10100 masks
        // to 0b10000 and gives true.
        val changed = (i and 0b10011) != 0b10010

        // When N returns false, Q() runs and neither the lambda nor the container is created.
        if (composerImpl.N(i and 1, changed)) {
            val sheetContent = U0.i_2.d(
                -1856854555,
                { innerComposer: o_2, innerChanged: Int ->
                    val columnComposer = innerComposer as u_2
                    // Same gate for the inner lambda with its own flags: the second argument is
                    // false only when the low two bits equal 2.
                    if (columnComposer.N(innerChanged and 1, (innerChanged and 3) != 2)) {
                        // Column holding the dismiss button row and then either the buttons or the info dialog
                        val arrangement: k0.e_2 = k0.k_2.a
                        val alignment: j_2 = Y0.d_2.j
                        val columnPolicy: k0.t_2 =
                            k0.s_2.a(k0.i_2(8, false, k0.c_2(alignment, 0)), Y0.d_2.m, columnComposer, 6)
                        // Captured before the node starts; the check after applyMeasurePolicy
                        // compares K() against this value.
                        val columnKeyHash = columnComposer.T.hashCode()
                        val columnLocals: u0_2 = columnComposer.l()
                        val modifier = p_2.a
                        val columnModifier: s_2 = Y0.a_2.c(columnComposer, modifier)
                        // Reused for the nested box, so both nodes come from the same companion
                        // and factory.
                        val nodeCompanion: x1.k_2 = l.G0
                        val nodeFactory: x1.j_2 = x1.k_2.b
                        columnComposer.a0()
                        if (columnComposer.S) {
                            columnComposer.k(nodeFactory)
                        } else {
                            columnComposer.k0()
                        }
                        val columnKeySetter: x1.i_2 = ComposeNodeUpdates.applyMeasurePolicy(
                            nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocals
                        )
                        // The key hash is written only when S is set or K() differs from the
                        // captured hash.
                        if (columnComposer.S || columnComposer.K() != columnKeyHash) {
                            CompositeKeyUpdates.setCompositeKeyHash(
                                columnKeyHash, columnComposer, columnKeyHash, columnKeySetter
                            )
                        }
                        val setModifier: x1.i_2 = x1.k_2.d
                        M0.b_2.y(columnComposer, columnModifier, setModifier)

                        // Full-width box with horizontal padding for the dismiss button
                        val boxModifier: s_2 = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 16, 0.0f, 2
                        )
                        val boxPolicy: Q_2 = k0.o_2.d(Y0.d_2.f, false)
                        val boxKeyHash = columnComposer.T.hashCode()
                        val boxLocals: u0_2 = columnComposer.l()
                        val materializedBoxModifier: s_2 = Y0.a_2.c(columnComposer, boxModifier)
                        columnComposer.a0()
                        if (columnComposer.S) {
                            columnComposer.k(nodeFactory)
                        } else {
                            columnComposer.k0()
                        }
                        val boxKeySetter: x1.i_2 = ComposeNodeUpdates.applyMeasurePolicy(
                            nodeCompanion, columnComposer, boxPolicy, columnComposer, boxLocals
                        )
                        if (columnComposer.S || columnComposer.K() != boxKeyHash) {
                            CompositeKeyUpdates.setCompositeKeyHash(
                                boxKeyHash, columnComposer, boxKeyHash, boxKeySetter
                            )
                        }
                        M0.b_2.y(columnComposer, materializedBoxModifier, setModifier)
                        val dismissIcon: U0.c_2 =
                            U0.i_2.d(-405430658, DismissIconContent(4, designTokens), columnComposer)
                        Q1_2.f(dismissBottomSheet, null, false, null, dismissIcon, columnComposer, 196608, 30)
                        columnComposer.p(true)

                        if (showInfo) {
                            // Each branch starts with W and its own constant and ends with
                            // p(false); keep that pairing when editing either branch.
                            columnComposer.W(-1837870420)
                            // Both branches receive the same a_2.o(modifier, 32, 0.0f, 2)
                            // modifier.
                            ButtonSection.Content(
                                rememberMeState,
                                resourceProvider,
                                designTokens,
                                dismissBottomSheet,
                                androidx.compose.foundation.layout.a_2.o(modifier, 32, 0.0f, 2),
                                columnComposer,
                                0x6040,
                            )
                            columnComposer.p(false)
                        } else {
                            columnComposer.W(-1837493150)
                            diComponent.kmpRememberMe().InfoDialogView(
                                dismissBottomSheet,
                                androidx.compose.foundation.layout.a_2.o(modifier, 32, 0.0f, 2),
                                columnComposer,
                                0b110000,
                                0,
                            )
                            columnComposer.p(false)
                        }
                        columnComposer.p(true)
                    } else {
                        columnComposer.Q()
                    }
                },
                composerImpl,
            )
            // This method never runs the lambda body itself; it only hands sheetContent to the
            // container.
            PaymentComponents.Container(sheetState, sheetContent, composerImpl, 48)
        } else {
            composerImpl.Q()
        }
    }
}
