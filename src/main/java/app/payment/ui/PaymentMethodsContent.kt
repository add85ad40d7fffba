package app.payment.ui

import android.content.Context
import app.animation.AnimationSpecs
import app.auth.state.FloatAction
import app.constants.Spacing
import app.support.InstanceHelpers
import app.theme.AppTheme
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.model.ComponentName
import kotlin.Unit

class PaymentMethodsContent(
    @JvmField val amount: Long,
    @JvmField val accentColor: Long,
    @JvmField val hostState: s0.f_2,
    @JvmField val paymentMethods: W0.n_2<Pair<ComponentName, PaymentMethodComponent>>,
    @JvmField val context: Context,
    @JvmField val translations: Map<ComponentTranslationKey, String>?,
    @JvmField val selectedName: ComponentName,
    @JvmField val onSelect: AsyncEvent,
    @JvmField val onClick: FloatAction,
    @JvmField val styles: AppTheme,
): Function2<M0.o_2, Int, Unit> {
    override operator fun invoke(
        composer: M0.o_2,
        changed: Int
    ) {
        val composerImpl = composer as M0.u_2
        // The second argument is false only when the low two bits of changed are exactly 2
        // (changed = 2 or 6, but not 3). Bit 0 is passed separately.
        if (composerImpl.N(changed and 1, (changed and 0x3) != 2)) {
            // Built with AnimationSpecs.contentSizeSpec and applied to the column's modifier
            // below.
            val width = androidx.compose.animation.c_2.a(Y0.p_2.a, AnimationSpecs.contentSizeSpec, 2)
            val measurePolicy =
                k0.s_2.a(k0.k_2.c, Y0.d_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier = Y0.a_2.c(composerImpl, width)
            // Emit the column layout node and apply its policy, locals and modifier
            val invalidate: x1.j_2 = x1.k_2.b
            composerImpl.a0()
            if (composerImpl.S)
                composerImpl.k(invalidate)
            else
                composerImpl.k0()
            M0.b_2.y(composerImpl, measurePolicy, x1.k_2.f)
            M0.b_2.y(composerImpl, localMap, x1.k_2.e)
            val hashSetter: x1.i_2 = x1.k_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                Z0.a_2.B(hash, composerImpl, hash, hashSetter)
            }
            M0.b_2.y(composerImpl, modifier, x1.k_2.d)
            val color = I0.Q1_2.j(amount, composerImpl, 0)
            val width1 = Spacing.spacingTiny
            val cardColors = InstanceHelpers.borderStroke(accentColor, width1)
            // accentColor is passed as the cards' spacing value. The same Long that builds the
            // border stroke therefore also reaches every divider between items.
            val content = U0.i_2.d(653278995, PaymentMethodCards(
                paymentMethods = paymentMethods,
                context = context,
                translations = translations,
                selectedName = selectedName,
                onSelect = onSelect,
                onClick = onClick,
                styles = styles,
                spacing = accentColor,
            ), composerImpl)
            I0.Q1_2.h(hostState, color, null, cardColors, content, composerImpl, 196614)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }
}
