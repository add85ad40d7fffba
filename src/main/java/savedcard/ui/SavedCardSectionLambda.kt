package savedcard.ui

import app.ui.util.BalanceTypeAValue
import C7.ValueChangeLambda
import M0.n_2
import M0.o_2
import M0.u_2
import Oj.LambdaWrapper
import Y0.s_2
import app.feature.y9.RememberMeViewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.di.DiComponent
import app.support.CheckboxWithLabel
import app.support.RememberMeViews
import app.support2.PaymentComponents
import ma.CardDesignState
import u4.I_2

/**
 * Two unrelated bodies share this class, chosen by kind; fields are stored as Any? and cast back
 * in invoke, so the constructor used decides which casts hold.
 */
class SavedCardSectionLambda : cp.m<b0.l, Any?, o_2, Int, Unit> {
    val kind: Int
    val enabled: Boolean
    val item: Any?
    val modifier: Any?
    val layout: Any?
    val dependency: Any?
    val labelArg: Any?

    constructor(
        item: SavedCardRowItem,
        modifier: CardDesignState?,
        layout: DesignTokens,
        enabled: Boolean,
        dependency: Function1<Any?, Unit>,
        labelArg: String,
    ) {
        // Kind 0 renders the selected card's content plus an optional save checkbox.
        kind = 0
        this.item = item
        this.modifier = modifier
        this.layout = layout
        this.enabled = enabled
        this.dependency = dependency
        this.labelArg = labelArg
    }

    constructor(
        item: I_2,
        enabled: Boolean,
        modifier: V1.m,
        layout: s_2,
        dependency: DiComponent,
        labelArg: RememberMeViewModel,
    ) {
        // Kind 1 renders the remember-me screen, picking its layout from enabled.
        kind = 1
        this.enabled = enabled
        this.item = item
        this.modifier = modifier
        this.layout = layout
        this.dependency = dependency
        this.labelArg = labelArg
    }

    /**
     * The casts are unchecked; fields from the other constructor would fail with
     * ClassCastException at use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: b0.l, p1: Any?, p2: o_2, p3: Int) {
        when (kind) {
            0 -> {
                val cardItem = item as SavedCardRowItem
                val designState = modifier as CardDesignState?
                val tokens = layout as DesignTokens
                val onChange = dependency as Function1<Any?, Unit>
                val labelText = labelArg as String
                // When p1 is false only an empty group is emitted.
                val visible = p1 as Boolean
                if (visible) {
                    val composer = p2 as u_2
                    composer.W(-1288072069)
                    val companion = Y0.p_2.a
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val measurePolicy = k0.s_2.a(k0.k_2.c, Y0.d_2.m, composer, 0)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = Y0.a_2.c(composer, columnModifier)
                    val constructor = x1.k_2.b

                    composer.a0()

                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }

                    M0.b_2.y(composer, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composer, localMap, x1.k_2.e)
                    val setCompositeKeyHash = x1.k_2.g

                    if (composer.S || composer.K() != compoundKeyHash) {
                        Z0.a_2.B(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }

                    M0.b_2.y(composer, materialized, x1.k_2.d)

                    // The card's own content is placed first, above the checkbox.
                    val content = cardItem.content
                    if (content != null) {
                        composer.W(709590108)
                        content.invoke(composer, 0)
                    } else {
                        composer.W(522456869)
                    }

                    composer.p(false)

                    // Without a designState no checkbox is drawn, only an empty group.
                    if (designState != null) {
                        composer.W(522552257)
                        val stateChanged = composer.f(designState)
                        var paddedState = composer.K()
                        val empty = n_2.a

                        // The padded copy is kept in the composer and rebuilt only when
                        // designState changes or nothing is stored yet, so the copy is not remade
                        // on each pass.
                        if (stateChanged || paddedState == empty) {
                            val styledLabel = designState.label
                            // Adds a 16 end margin to the label only; the rest of designState is
                            // copied unchanged.
                            paddedState = designState.copy(
                                label = styledLabel.copy(
                                    modifier = androidx.compose.foundation.layout.a_2.q(styledLabel.modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                                )
                            )
                            composer.h0(paddedState)
                        }

                        val fieldModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                        val callbackChanged = composer.f(onChange)
                        var callback = composer.K()

                        // The change wrapper is likewise kept and replaced only when onChange
                        // differs.
                        if (callbackChanged || callback == empty) {
                            callback = ValueChangeLambda(onChange, 3)
                            composer.h0(callback)
                        }

                        val changedFlags = DesignTokens.`$stable` or 0x6000
                        CheckboxWithLabel(
                            tokens,
                            paddedState as CardDesignState,
                            enabled,
                            callback as Function1<Any?, Unit>,
                            fieldModifier,
                            labelText,
                            null,
                            composer,
                            changedFlags,
                            64
                        )
                    } else {
                        composer.W(513552430)
                    }

                    composer.p(false)

                    // The column closes before the group opened at its start, the reverse of the
                    // opening order.
                    composer.p(true)

                    composer.p(false)
                } else {
                    val composer = p2 as u_2
                    composer.W(-1296835521)
                    composer.p(false)
                }
            }
            else -> {
                val navController = item as I_2
                val containerState = modifier as V1.m
                val screenModifier = layout as s_2
                val component = dependency as DiComponent
                val viewModel = labelArg as RememberMeViewModel
                val composer = p2 as u_2
                val controllerChanged = composer.h(navController)
                var backAction = composer.K()

                // The back action is kept and rebuilt only when navController changes, so both
                // screens get a stable callback.
                if (controllerChanged || backAction == n_2.a) {
                    backAction = BalanceTypeAValue(navController, 1)
                    composer.h0(backAction)
                }

                val onBack = backAction as Function0<Unit>
                // enabled chooses PaymentComponents with the view model content; otherwise
                // RememberMeViews gets screenModifier. Both share onBack.
                if (enabled) {
                    composer.W(-1620333344)
                    PaymentComponents(
                        containerState,
                        U0.i_2.d(1268175961, LambdaWrapper(viewModel, component, onBack, 12), composer),
                        composer,
                        48
                    )
                    composer.p(false)
                } else {
                    composer.W(-1619729557)
                    RememberMeViews(screenModifier, component, onBack, composer, 0)
                    composer.p(false)
                }
            }
        }
    }
}
