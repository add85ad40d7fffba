/*
 * Emits a column layout node whose modifier animates content size changes. Inside it, I0.Q1_2.h
 * receives the host state, a colour derived from amount, a border stroke built from accentColor
 * and a PaymentMethodCards body. The node is created on first composition and reused after that,
 * and its measure policy, composition locals, key hash and modifier are applied each time the body
 * runs. Selection, translations and click actions pass through unchanged to PaymentMethodCards.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy

/**
 * Captures the inputs as fields so one instance can serve as a composable lambda with no receiver.
 */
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
): Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        // Uses the same skip rule as PaymentMethodCards, but checks a different mask because this
        // lambda has no receiver parameter.
        if (composerImpl.shouldExecute((changed and 0x3) != 2, changed and 1)) {
            val width = androidx.compose.animation.c_2.a(Modifier, AnimationSpecs.contentSizeSpec, 2)
            val measurePolicy =
                (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            val hash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = composerImpl.materialize(width)
            // Emit the column layout node and apply its policy, locals and modifier
            val invalidate = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // While inserting, a new node is created; otherwise the node already at this slot is
            // reused. Either way, the endNode call further down must close it.
            if (composerImpl.inserting)
                composerImpl.createNode(invalidate)
            else
                composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val hashSetter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                Updater<ComposeUiNode>(composerImpl).set(hash, hashSetter)
            }
            Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
            val color = I0.Q1_2.j(amount, composerImpl, 0)
            val width1 = Spacing.spacingTiny
            // The border stroke uses accentColor at the tiny spacing width.
            val cardColors = InstanceHelpers.borderStroke(accentColor, width1)
            // A fixed key with tracking on keeps the body lambda's identity stable, so
            // PaymentMethodCards can be skipped when its inputs are unchanged.
            val content = composableLambda(composerImpl, 653278995, true, PaymentMethodCards(
                paymentMethods = paymentMethods,
                context = context,
                translations = translations,
                selectedName = selectedName,
                onSelect = onSelect,
                onClick = onClick,
                styles = styles,
                spacing = accentColor,
            ))
            I0.Q1_2.h(hostState, color, null, cardColors, content, composerImpl, 196614)
            // Closes the node started by startReusableNode; the children emitted by the call above
            // belong to it.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
