/*
 * Renders one selectable row per payment method inside a column scope, and serves as the body
 * lambda that PaymentMethodsContent builds and passes on. For each name and component pair, it
 * works out a display label, an optional subtitle, a flag, an icon, a test tag and a click
 * handler, then hands them all to PaymentComposables2.paymentComponentItem. The click handler is
 * kept in the composer's remembered slot and rebuilt only when one of its inputs changes. Every
 * row except the last is followed by a spacing element, and both branches open a replace group so
 * the slot structure stays balanced.
 */
package app.payment.ui

import android.content.Context
import com.jalronex.application.R
import app.auth.state.FloatAction
import app.constants.PaymentMethods
import app.constants.Spacing
import app.ui.forgot.RenderLambda
import app.payment.PaymentUiUtils
import app.form2.PaymentComposables2
import app.theme.AppTheme
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import java.util.Locale
import kotlin.Unit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds every input as a field, so one instance can act as a composable lambda with a ColumnScope
 * receiver; invoke runs whenever the composer executes this group.
 */
class PaymentMethodCards(
    @JvmField val paymentMethods: W0.n_2<Pair<ComponentName, PaymentMethodComponent>>,
    @JvmField val context: Context,
    @JvmField val translations: Map<ComponentTranslationKey, String>?,
    @JvmField val selectedName: ComponentName,
    @JvmField val onSelect: AsyncEvent,
    @JvmField val onClick: FloatAction,
    @JvmField val styles: AppTheme,
    @JvmField val spacing: Long,
): Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        // The body runs only when shouldExecute allows it, based on the changed flags; otherwise
        // the else branch skips the group and the output from the previous composition stays in
        // place.
        if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val list = paymentMethods
            list.forEachIndexed { index, pair ->
                val componentName = pair.first
                val paymentMethodComponent = pair.second
                val name: String
                if (componentName == PaymentMethodName.card) {
                    // For the card method, a supplied translation wins; a null map or a missing
                    // key falls back to a string resource.
                    name = translations?.get(ComponentTranslationKey.Card) ?: context.getString(2131886627)
                } else if (componentName == PaymentMethodName.googlePay) {
                    name = context.getString(2131886674)
                } else if (componentName == PaymentMethods.tamaraMethod) {
                    name = context.getString(2131886731)
                } else if (componentName == PaymentMethods.tabbyMethod) {
                    name = context.getString(2131886728)
                } else if (componentName == PaymentMethods.stcPayMethod) {
                    name = context.getString(2131886723)
                } else if (componentName == PaymentMethods.klarnaMethod) {
                    name = context.getString(2131886675)
                } else {
                    // Fall back to the raw method name with its first letter capitalised
                    val value = componentName.value
                    // Example: "wallet" becomes "Wallet". An empty value is returned unchanged, so
                    // value[0] is never read on an empty string.
                    name = if (value.length > 0)
                        value[0].toString().uppercase(Locale.ROOT) + value.substring(1)
                    else
                        value
                }
                // Only the tamara method gets a subtitle; every other row passes null.
                val subtitle = if (componentName == PaymentMethods.tamaraMethod) context.getString(R.string.pay_monthly) else null
                // True for card and for any name other than the five listed constants; false for
                // googlePay, tabby, tamara, stcPay and klarna.
                val isFirstPayMethod = componentName != PaymentMethodName.googlePay &&
                        componentName != PaymentMethods.tabbyMethod &&
                        componentName != PaymentMethods.tamaraMethod &&
                        componentName != PaymentMethods.stcPayMethod &&
                        componentName != PaymentMethods.klarnaMethod
                val isSelected = componentName == selectedName
                val onSelect = this.onSelect
                val nextAction = onClick
                val paymentMethod = paymentMethodComponent
                // Each check uses the current input. If any reports true, or the stored value is
                // Composer.Empty, a new click handler is built and stored. Otherwise the earlier handler
                // is reused.
                val valuable = composerImpl.changedInstance(onSelect) or composerImpl.changedInstance(componentName)
                // The non-short-circuit or makes every changed and changedInstance call run on
                // each pass, which keeps the composer's slot reads in the same order across
                // recompositions.
                val pastTense = valuable or composerImpl.changed(nextAction) or composerImpl.changedInstance(paymentMethod)
                var rememberedValue = composerImpl.rememberedValue()
                if (pastTense || rememberedValue === Composer.Empty) {
                    // The new handler captures the four current values; the cast below relies on
                    // it being a Function0.
                    rememberedValue = AppUserDtoCompanion(onSelect, componentName, nextAction, paymentMethod, 0)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as Function0<Unit>
                // The icon content is wrapped in a composableLambda with a fixed key and tracking
                // on, so it keeps its identity across recompositions.
                val picture = composableLambda(composerImpl, -1503151961, true, RenderLambda(9, paymentMethodComponent))
                // Methods with no entry in cardIcons fall back to R.drawable.pay.
                val integer = (PaymentUiUtils.cardIcons as Map<PaymentMethodName, Int>).get(componentName)
                val testTag = if (integer != null) integer else R.drawable.pay
                // Example: a PaymentMethodName whose value is "wallet" gets "wallet_button". A
                // name that is not a PaymentMethodName gets a null tag.
                val testTag2 = if (componentName == PaymentMethodName.googlePay)
                    "google_apple_pay_button"
                else if (componentName == PaymentMethodName.card)
                    "card_button"
                else if (componentName is PaymentMethodName) "${componentName.value}${"_button"}" else null
                PaymentComposables2.paymentComponentItem(
                    name,
                    subtitle,
                    isFirstPayMethod,
                    isSelected,
                    onClick,
                    picture,
                    testTag,
                    styles,
                    testTag2,
                    composerImpl,
                    196608
                )
                // Divider between items, not after the last one
                if (index < paymentMethods.size - 1) {
                    // With three methods, indices 0 and 1 get a spacer and index 2 does not. Each
                    // branch opens a group with its own key, and the endReplaceGroup below closes
                    // whichever one was opened.
                    composerImpl.startReplaceGroup(-1984265557)
                    I0.Q1_2.e(null, Spacing.spacingSmall, spacing, composerImpl, 48, 1)
                } else {
                    composerImpl.startReplaceGroup(-1992804910)
                }
                composerImpl.endReplaceGroup()
            }
        } else {
            // Skipping reuses everything emitted last time, including the remembered click
            // handlers.
            composerImpl.skipToGroupEnd()
        }
    }
}
