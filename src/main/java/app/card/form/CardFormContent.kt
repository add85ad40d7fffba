package app.card.form

import M0.u_2
import app.card.CardFormData
import app.support.CardBillingAddressField
import app.support.CardCvvField
import app.support.CardExpiryField
import app.support.CardFormFooter
import app.support.CardFormHeader
import app.support.CardHolderNameField
import app.support.CardIcon
import app.support.CardNumberField
import app.theme.Motion
import com.garvatro.components.interfaces.model.CardholderNamePosition
import kotlin.jvm.functions.Function2

// Form content
class CardFormContent(
    @JvmField val cardholderNamePosition: CardholderNamePosition,
    @JvmField val cardFormData: CardFormData,
    @JvmField val cardholderName: String,
    @JvmField val showCardIcons: Boolean,
    @JvmField val showExpiryDate: Boolean,
    @JvmField val showCvv: Boolean,
    @JvmField val showBillingAddress: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as u_2
        // p2 is cast straight to Int, so a boxed value of any other type throws.
        val changed = p2 as Int
        // With changed = 2, N gets 0 and false because 2 and 3 equals 2; when N returns false, Q
        // runs instead of the form.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // Column spaced by 10, animating its size and filling the width
            val verticalArrangement = k0.i_2(10, false, k0.c_2(Y0.d_2.k, 0))
            val modifier = Y0.p_2.a
            val columnModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.animation.c_2.a(modifier, Motion.contentSizeSpec, 2),
                1.0f,
            )
            val columnPolicy = k0.s_2.a(verticalArrangement, Y0.d_2.m, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = Y0.a_2.c(composer, columnModifier)
            val nodeFactory = x1.k_2.b
            // Each node follows the same order: a0, create or k0, measure policy, locals, key
            // hash, modifier, children, then p(true).
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = x1.k_2.f
            M0.b_2.y(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x1.k_2.e
            M0.b_2.y(composer, columnLocals, setLocals)
            val setKeyHash = x1.k_2.g
            // The key hash is set only on creation or when K no longer matches the current hash.
            if (composer.S || composer.K() != columnKeyHash) {
                Z0.a_2.B(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = x1.k_2.d
            M0.b_2.y(composer, columnMaterialized, setModifier)

            // Show cardholder name at top if configured
            if (cardholderNamePosition == CardholderNamePosition.TOP) {
                // Every W in this form is closed by the p(false) after its if/else, and the
                // skipped arm opens key 2444127 so both arms close alike.
                composer.W(5167291)
                CardHolderNameField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.W(2444127)
            }
            composer.p(false)
            // The header follows the top name field and precedes the number row, so the name can
            // sit above it.
            CardFormHeader(cardFormData, cardholderName, composer, 0)

            // Row of equally weighted fields
            val rowPolicy = k0.l0_2.a(k0.k_2.a, Y0.d_2.j, composer, 0)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = Y0.a_2.c(composer, modifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.y(composer, rowPolicy, setMeasurePolicy)
            M0.b_2.y(composer, rowLocals, setLocals)
            if (composer.S || composer.K() != rowKeyHash) {
                Z0.a_2.B(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            M0.b_2.y(composer, rowMaterialized, setModifier)

            // Card number input
            val numberModifier = k0.n0_2.a(modifier, 1.0f)
            val topStart = Y0.d_2.a
            // The number and billing boxes share topStart and the same k0.o_2.d settings.
            val numberPolicy = k0.o_2.d(topStart, false)
            val numberKeyHash = composer.T.hashCode()
            val numberLocals = composer.l()
            val numberMaterialized = Y0.a_2.c(composer, numberModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.y(composer, numberPolicy, setMeasurePolicy)
            M0.b_2.y(composer, numberLocals, setLocals)
            if (composer.S || composer.K() != numberKeyHash) {
                Z0.a_2.B(numberKeyHash, composer, numberKeyHash, setKeyHash)
            }
            M0.b_2.y(composer, numberMaterialized, setModifier)
            CardNumberField(cardFormData, cardholderName, composer, 0)
            // This closes the number box only; the row stays open for the billing box.
            composer.p(true)

            // Billing address beside the card number if enabled
            if (showBillingAddress) {
                composer.W(-1409156634)
                val billingModifier = k0.n0_2.a(modifier, 1.0f)
                val billingPolicy = k0.o_2.d(topStart, false)
                val billingKeyHash = composer.T.hashCode()
                val billingLocals = composer.l()
                val billingMaterialized = Y0.a_2.c(composer, billingModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                M0.b_2.y(composer, billingPolicy, setMeasurePolicy)
                M0.b_2.y(composer, billingLocals, setLocals)
                if (composer.S || composer.K() != billingKeyHash) {
                    Z0.a_2.B(billingKeyHash, composer, billingKeyHash, setKeyHash)
                }
                M0.b_2.y(composer, billingMaterialized, setModifier)
                CardBillingAddressField(cardFormData, cardholderName, composer, 0)
                composer.p(true)
            } else {
                composer.W(-1412266213)
            }
            // p(false) closes the billing W group, and p(true) then closes the row.
            composer.p(false)
            composer.p(true)

            // Show cardholder name at bottom if configured
            if (cardholderNamePosition == CardholderNamePosition.BOTTOM) {
                // Unlike the other optional fields, both arms here close with p(false) inside the
                // branch.
                composer.W(5796219)
                CardHolderNameField(cardFormData, cardholderName, composer, 0)
                composer.p(false)
            } else {
                composer.W(2444127)
                composer.p(false)
            }
            // This W/p pair runs on every pass, whatever the name position.
            composer.W(2444127)
            composer.p(false)

            // Card icons if enabled
            if (showCardIcons) {
                composer.W(6074909)
                CardIcon(cardFormData, cardholderName, composer, 0)
            } else {
                composer.W(2444127)
            }
            composer.p(false)

            // Expiry date if enabled
            if (showExpiryDate) {
                composer.W(6222004)
                CardExpiryField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.W(2444127)
            }
            composer.p(false)

            if (showCvv) {
                composer.W(6360512)
                CardCvvField(cardFormData, cardholderName, composer, 0)
            } else {
                composer.W(2444127)
            }
            composer.p(false)
            // The footer always comes last in the column, after every optional field.
            CardFormFooter(cardFormData, cardholderName, composer, 0)
            // This closes the column node opened at the top.
            composer.p(true)
        } else {
            composer.Q()
        }
        return Unit
    }
}
