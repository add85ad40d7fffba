/*
 * Renders the checkout's payment section in Compose from one FlowConfig. The stored-card section
 * shows the remember-me view if configured, else a stored-card entry if present, else the filtered
 * payment method list. The list is filtered from config.components, fed to a background loader,
 * and drawn in a vertical layout with an optional header. Each render method records how its
 * inputs changed in a dirty bit mask and skips its body when nothing changed. It remembers its
 * callbacks per instance and registers itself as the restart block, so recomposition calls it
 * again with the same arguments.
 */
package app.payment.ui

import androidx.compose.foundation.layout.d_2
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.api.BaseComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.rememberme.CheckoutRememberMe
import components.Headings
import components.PaymentMethodLists
import flowconfig.FlowConfig
import flowevents.MethodSelectedHandler
import flowlist.PaymentListLoader
import flowsetup.FlowSetupTask
import flowtasks.FlowSuspendAction
import flowtasks.FlowSuspendHandler
import functions.SuspendCallback
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.LinearLayouts
import platform.PlatformLocals
import runtime.ComposeOps
import snapshots.StateList
import storedcard.StoredCardEntry
import uisupport.NodeUpdates
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize

class FlowComponentViewModel(
    @JvmField val config: FlowConfig,
    @JvmField val onMethodSelected: MethodSelectedHandler,
    @JvmField val flowComponent: FlowComponent,
) {
    /**
     * A random UUID makes the tag unique to each instance, and it is passed to the list renderer.
     */
    @JvmField
    val instanceTag: String = "FlowComponentViewModel-${UUID.randomUUID()}"

    @JvmField
    var isReady: Boolean = false

    fun renderStoredCardSection(composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-1189473292)
        // The instance slot is 4 when this object changed and 2 when it did not. With changed 0
        // and the same instance, dirty & 3 equals 2, so the body is skipped unless bit 1 forces
        // it.
        val dirty = (if (impl.changedInstance(this)) 4 else 2) or changed
        if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val config = this.config
            val rememberMe = config.rememberMe
            var storedCardShown: Unit? = null
            val empty = Composer.Empty
            var rememberMeShown: Unit?
            if (rememberMe == null) {
                impl.startReplaceGroup(731350866)
                impl.endReplaceGroup()
                rememberMeShown = null
            } else {
                impl.startReplaceGroup(-392050033)
                val topContent = ComposableLambdas.rememberComposableLambda(
                    -1152624608, FlowSectionLambda(this, 3, 0.toByte()), impl,
                )
                val textContent = ComposableLambdas.rememberComposableLambda(
                    -1545623553, FlowSectionLambda(this, 4, 0.toByte()), impl,
                )
                // Each callback is rebuilt only on first composition or when this instance
                // changes. Otherwise the remembered object is reused, so the view receives a
                // stable reference.
                val launchChanged = impl.changedInstance(this)
                var launchValue = impl.rememberedValue()
                if (launchChanged || launchValue === empty) {
                    launchValue = FlowSuspendAction(this, null, 1)
                    impl.updateRememberedValue(launchValue)
                }
                val onLaunch = launchValue as SuspendCallback
                val stateChanged = impl.changedInstance(this)
                var stateValue = impl.rememberedValue()
                if (stateChanged || stateValue === empty) {
                    stateValue = FlowSuspendHandler(this, null, 17)
                    impl.updateRememberedValue(stateValue)
                }
                val onStateChange = stateValue as Function2<*, *, *>
                val confirmChanged = impl.changedInstance(this)
                var confirmValue = impl.rememberedValue()
                if (confirmChanged || confirmValue === empty) {
                    confirmValue = FlowActionLambda(this, 1)
                    impl.updateRememberedValue(confirmValue)
                }
                val onConfirm = confirmValue as Function0<*>
                val dismissChanged = impl.changedInstance(this)
                var dismissValue = impl.rememberedValue()
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = FlowActionLambda(this, 2)
                    impl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                val flags = (CheckoutRememberMe.`$stable` shl 21) or 0x1b6
                rememberMe.RememberMeView(
                    EmptyModifier, topContent, textContent, onLaunch, onStateChange,
                    onConfirm, onDismiss, impl, flags, 0,
                )
                impl.endReplaceGroup()
                rememberMeShown = Unit
            }
            // This branch is reached only without remember-me. rememberMeShown then becomes Unit
            // only if a StoredCardEntry is rendered, and the list appears when neither view is
            // shown.
            if (rememberMeShown == null) {
                impl.startReplaceGroup(-622530617)
                val component = config.components[PaymentMethodName.StoredCard]
                val storedCard = component as? StoredCardEntry
                if (storedCard == null) {
                    impl.startReplaceGroup(1681139981)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1681139982)
                    storedCardShown = Unit
                    val effectChanged = impl.changedInstance(this)
                    var effect = impl.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = FlowSetupTask(this, null, 5)
                        impl.updateRememberedValue(effect)
                    }
                    // The effect key is the constant Unit, so the setup task launches once when
                    // this branch enters composition and is not restarted by recomposition.
                    ComposeOps.launchedEffect(impl, storedCardShown, effect as Function2<*, *, *>)
                    storedCard.render(
                        ComposableLambdas.rememberComposableLambda(
                            378369718, FlowSectionLambda(this, 2, 0.toByte()), impl,
                        ),
                        impl, 70, 0,
                    )
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
                rememberMeShown = storedCardShown
            } else {
                impl.startReplaceGroup(-622531299)
                impl.endReplaceGroup()
            }
            if (rememberMeShown == null) {
                impl.startReplaceGroup(-622529888)
                renderPaymentMethodList(false, null, impl, (dirty shl 6) and 0x380, 3)
            } else {
                impl.startReplaceGroup(-622531283)
            }
            impl.endReplaceGroup()
        } else {
            impl.skipToGroupEnd()
        }
        // A null scope means nothing read here can trigger a restart, so no block is set.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = FlowSectionLambda(this, changed)
        }
    }

    /**
     * Returns null when the Card entry is missing or is not a CardComponent.
     */
    fun getCardComponent(): CardComponent? {
        val component = config.components[PaymentMethodName.Card]
        return component as? CardComponent
    }

    fun renderOtherPaymentMethodsHeading(composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(709127108)
        // When the caller's low bits are 0, its change state is unknown, so this instance is
        // compared directly. Otherwise the caller's bits are trusted.
        val dirty = if ((changed and 6) == 0) {
            (if (impl.changedInstance(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val config = this.config
            val translations = config.translations
            // A configured translation overrides the heading, and the bundled string resource is
            // used only when there is none.
            var translatedMessage = translations?.get(ComponentTranslationKey.STORED_CARD_OTHER_PAYMENT_METHODS) as String?
            if (translatedMessage == null) {
                translatedMessage = config.context.getString(2131886676)
            }
            Headings.heading(
                translatedMessage,
                d_2.c(EmptyModifier, 1.0f),
                config.style.textStyle,
                "other_payment_methods_heading",
                impl,
                3120,
                0,
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = FlowRestartLambda(this, changed, 1)
        }
    }

    fun renderPaymentMethodList(
        isThisStoredCardNotExpired: Boolean,
        onMethodSelected: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-170734905)
        var excludeCard = isThisStoredCardNotExpired
        // Defaults bit 1 sets the flag to false and bit 2 sets the header to null. Those slots are
        // then marked unchanged-by-default, as 6 and 0x30, so they never trigger a rerun.
        val defaultFirst = defaults and 1
        var dirty: Int
        if (defaultFirst != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (impl.changed(isThisStoredCardNotExpired)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val defaultSecond = defaults and 2
        var header: Function2<*, *, *>?
        if (defaultSecond != 0) {
            dirty = dirty or 0x30
            header = onMethodSelected
        } else if ((changed and 0x30) == 0) {
            header = onMethodSelected
            dirty = dirty or (if (impl.changedInstance(onMethodSelected)) 32 else 16)
        } else {
            header = onMethodSelected
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(this)) 256 else 128)
        }
        // Each of the three inputs has a three-bit slot in which 2, 16 and 128 mean unchanged. If
        // all three are unchanged, dirty & 0x93 equals 146 and the body is skipped.
        if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (defaultFirst != 0) {
                excludeCard = false
            }
            if (defaultSecond != 0) {
                header = null
            }
            val firstBits = dirty and 0xe
            val methodsChanged = firstBits == 4
            var remembered = impl.rememberedValue()
            val config = this.config
            val empty = Composer.Empty
            // The list is rebuilt only on first composition or when the flag slot reads 4, meaning
            // changed. Stored cards are always dropped, and Card is dropped only when excludeCard
            // is set. For example, from {Card, StoredCard, X}, true gives [X] and false gives
            // [Card, X].
            if (methodsChanged || remembered === empty) {
                val components = config.components.values
                val list = ArrayList<Any?>()
                remembered = list
                for (item in components) {
                    val component: BaseComponent = item as PaymentMethodComponent
                    val name = component.getName()
                    if (name != PaymentMethodName.StoredCard &&
                        (!excludeCard || component.getName() != PaymentMethodName.Card)
                    ) {
                        list.add(item)
                    }
                }
                impl.updateRememberedValue(remembered)
            }
            val paymentMethods = remembered as List<*>
            val stateChanged = firstBits == 4
            var listState = impl.rememberedValue()
            if (stateChanged || listState === empty) {
                listState = StateList()
                impl.updateRememberedValue(listState)
            }
            val visibleMethods = listState as StateList
            val effectKey: Boolean = excludeCard
            // The loader is recreated if the flag, the list, the state list or this instance
            // changed. It is launched keyed on excludeCard, so flipping the flag restarts it.
            val loaderChanged = (firstBits == 4) or
                (impl.changed(visibleMethods) or impl.changedInstance(paymentMethods)) or
                impl.changedInstance(this)
            var loader = impl.rememberedValue()
            if (loaderChanged || loader === empty) {
                loader = PaymentListLoader(visibleMethods, paymentMethods, excludeCard, this, null)
                impl.updateRememberedValue(loader)
            }
            ComposeOps.launchedEffect(impl, effectKey, loader as Function2<*, *, *>)
            // While visibleMethods is empty, the restart group closes early and no layout node is
            // emitted. The block is set with the same arguments so a later pass can render the
            // list.
            if (visibleMethods.isEmpty()) {
                val scope = impl.endRestartGroup()
                if (scope != null) {
                    scope.block = PaymentListLambda(this, excludeCard, header, changed, defaults, 0)
                    return
                }
                return
            }
            // A vertical layout with 8 spacing and start alignment is emitted. Its node is created
            // on insert and reused otherwise, and the key hash is written only on insert or when
            // it differs from the remembered value.
            val measurePolicy = LinearLayouts.measurePolicy(Arrangements.spacedBy(8), Alignment.Start, impl, 6)
            val hashCode = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap
            val modifier = impl.materialize(EmptyModifier)
            val factory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeOps.setNodeValue(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeOps.setNodeValue(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                NodeUpdates.applyKeyHash(hashCode, impl, hashCode, setKeyHash)
            }
            ComposeOps.setNodeValue(impl, modifier, ComposeUiNode.SetModifier)
            // When present, the header is wrapped so it reads the configured localization through
            // the composition local.
            if (header == null) {
                impl.startReplaceGroup(2019314697)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(2019314698)
                ComposeOps.provideLocal(
                    PlatformLocals.localizationLocal.provides(config.localization),
                    ComposableLambdas.rememberComposableLambda(-1536141661, LambdaWrapper(0, header), impl),
                    impl,
                    56,
                )
                impl.endReplaceGroup()
            }
            val style = config.style
            val context = config.context
            val localization = config.localization
            val translations = config.translations
            val selection = config.selection
            val onEvent = config.callbacks.onEvent
            val selectChanged = impl.changedInstance(this)
            var onSelect = impl.rememberedValue()
            if (selectChanged || onSelect === empty) {
                onSelect = FlowActionLambda(this, 0)
                impl.updateRememberedValue(onSelect)
            }
            // this.onMethodSelected is the constructor's handler, not the header parameter of the
            // same name that shadows it.
            PaymentMethodLists.paymentMethodList(
                selection,
                instanceTag,
                visibleMethods,
                style,
                context,
                localization,
                translations,
                this.onMethodSelected,
                onSelect as Function0<*>,
                onEvent,
                impl,
                0,
            )
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = PaymentListLambda(this, excludeCard, header, changed, defaults, 1)
        }
    }
}
