/*
 * Bundles many small deferred actions into one zero-argument function object: the id picked at
 * construction selects a branch of invoke, and receiver and argument are the two captured values
 * that branch casts to the types it needs. Callers either pass id, receiver and argument directly
 * or use a typed constructor, which fixes the id to 7, 12 or 28 and places its values in the
 * matching slots. Nothing is computed until invoke runs, so each branch reads holders, scroll
 * ranges and activity references as they are at call time, not at construction. Branches run only
 * for their side effects return Unit; the others return the object or value they build.
 */
package counterparty

import app.zenrirex.ActionLambda
import app.activity.ActivityHolder
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.start.AuthStartComponent
import app.auth.start.AuthStartOtpState
import bundles.Bundles
import app.buycrypto3.AssetClickedEvent
import app.buycrypto3.AssetItem
import checkoutflow.FlowCoordinator
import ui.chip.ChipValue
import client.ApiClient
import client.ApiClientConfig
import com.garvatro.address.AddressComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.contact.Country
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.transaction.TransactionIds
import contexts.ContextUtils
import app.databinding.WalletCardPeriodsBinding
import drawing.BackgroundNode
import drawing.LocalsNode
import engine.ClientEngine
import errors.SerialNameException
import io.ParsedUrl
import io.customer.messaginginapp.gist.data.model.Message
import io.customer.messaginginapp.state.InAppMessagingManager
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController
import java.lang.ref.WeakReference
import json.AlternativeNames
import json.JsonFormat
import jsonnames.NamingChecks
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.RangeKeyIndexMap
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylayout.ItemStateHolder
import lazylayout.ObservableRange
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import linkstyles.LinkStyleBuilder
import linkstyles.LinkStyleState
import locals.UiLocals
import media.MediaPlayer
import app.ui.navigation2.BaseComponent2
import network.NetworkModule
import nodes.ComposeScopeHelper
import nodes.NodeDrawScope
import options.OptionClickedEvent
import options.OptionItem
import paymentflow.FlowOptions
import pending.PendingAction
import platform.UriOpener
import playback.PlayerImpl
import reducers.FieldCopyClickedEvent
import reducers.FieldItem
import saveable.SaveableContent
import saveable.SaveableRegistry
import serialkinds.SerialKinds
import app.settings2.MenuItem2
import app.settings2.SettingsMenuItemClick
import states.DerivedValueState
import states.MutableValueState
import states.ValueState
import app.support.ScreenHelpers
import textlinks.AnnotatedRange
import textlinks.ClickableTextLink
import textlinks.LinkStyle
import textlinks.TextLink
import textlinks.UrlTextLink
import app.ui.transaction.TransactionDetailFragment
import app.wallet.ui.PeriodSelectorDelegate

/**
 * Implementing Function0 lets an instance go wherever a no-argument lambda is expected; an id with
 * no matching branch falls into the else branch.
 */
class TaskRunner : Function0<Any?> {
    /**
     * Selects the branch in invoke; receiver and argument must hold the types that branch casts
     * to, or invoke throws ClassCastException.
     */
    val id: Int
    val receiver: Any?
    val argument: Any?

    constructor(id: Int, receiver: Any?, argument: Any?) {
        this.id = id
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixed to branch 7, which calls callback with action only while the action is not yet done.
     */
    constructor(action: PendingAction, callback: Function1<PendingAction, Unit>) {
        id = 7
        argument = action
        receiver = callback
    }

    /**
     * Fixed to branch 12, which runs action and then seeks, plays and changes state on the player
     * held in playerState.
     */
    constructor(action: Function0<*>, state: MutableValueState, playerState: MutableValueState) {
        id = 12
        receiver = action
        argument = playerState
    }

    /**
     * Fixed to branch 28, which opens or clicks the link carried by range through uriOpener.
     */
    constructor(styleState: LinkStyleState, range: AnnotatedRange, uriOpener: UriOpener) {
        id = 28
        receiver = range
        argument = uriOpener
    }

    /**
     * The unchecked casts are to generic function types, whose parameter types cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Local copies give each branch one snapshot of the fields to cast.
        val argument = this.argument
        val receiver = this.receiver
        return when (id) {
            // Passes the argument, cast to a nullable ListItem, to the receiver callback and
            // discards the callback's result.
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ListItem?)
                Unit
            }
            1 -> {
                val node = receiver as BackgroundNode
                val scope = argument as NodeDrawScope
                // Rebuilds the outline from the node's shape using the canvas size and layout
                // direction at draw time, so it follows resizes.
                node.outline = node.shape.createOutline(scope.canvasScope.size, scope.layoutDirection, scope)
                Unit
            }
            // Stores into the shared ObjectRef the value the locals node currently holds for
            // UiLocals.localKey; the caller reads it from the ref after invoke returns.
            2 -> {
                (receiver as Ref.ObjectRef<Any?>).element =
                    ComposeScopeHelper.currentValueOf(argument as LocalsNode, UiLocals.localKey)
                Unit
            }
            // Builds a map from every alternative name to the index of the element declaring it,
            // scanning elements in declaration order.
            3 -> {
                val descriptor = receiver as SerialDescriptor
                val json = argument as JsonFormat
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                NamingChecks.validate(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index)
                    // Collects every AlternativeNames annotation on this element.
                    val matches = ArrayList<AlternativeNames>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matches.add(annotation)
                        }
                    }
                    // singleOrNull yields null when the element has none or more than one such
                    // annotation, so either case contributes no names.
                    val alternativeNames = matches.singleOrNull()
                    val names = alternativeNames?.names
                    if (names != null) {
                        for (name in names) {
                            // Only changes the error wording: "enum value" for enum descriptors,
                            // otherwise "property".
                            val kindName = if (descriptor.kind == SerialKinds.ENUM) "enum value" else "property"
                            // Any name already mapped throws, even one repeated within the same
                            // element's list; for example, if element 0 declares "a" and element 2
                            // also declares "a", scanning element 2 throws.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + kindName + " " + descriptor.e(index) +
                                    " is already one of the names for " + kindName + " " +
                                    descriptor.e(map.getValue(name)) + " in " + descriptor
                                throw SerialNameException(message)
                            }
                            map[name] = index
                        }
                    }
                }
                // Returns the shared empty map when no names were found; otherwise the
                // LinkedHashMap, which iterates in insertion order.
                if (map.isEmpty()) emptyMap() else map
            }
            // Dismisses the detail screen and opens a TransactionsFragment on its activity,
            // passing the ids under the "transaction_ids" key, which the opened screen must read
            // under the same key.
            4 -> {
                val fragment = receiver as TransactionDetailFragment
                val ids = argument as TransactionIds
                fragment.dismiss()
                val activity = fragment.requireActivity()
                val transactionsFragment = TransactionsFragment()
                transactionsFragment.arguments = Bundles.bundleOf(Pair("transaction_ids", ids))
                ScreenHelpers.showScreen(activity, transactionsFragment, 6)
                Unit
            }
            // The config is filled by ActionLambda with the module before it is handed to
            // ApiClient together with the engine.
            5 -> {
                val module = receiver as NetworkModule
                val engine = argument as ClientEngine
                val block = ActionLambda(20, module)
                val config = ApiClientConfig()
                block.invoke(config)
                ApiClient(engine, config)
            }
            // Reads the OTP state's errorText at call time and resolves it through the component;
            // returns an empty string when there is no error text or it resolves to null.
            6 -> {
                val component: BaseComponent2 = receiver as AuthStartComponent
                val errorText = ((argument as ValueState).value as AuthStartOtpState).errorText
                var text: Any? = null
                if (errorText != null) {
                    text = component.resolveText(errorText)
                }
                text ?: ""
            }
            7 -> {
                val action = argument as PendingAction
                val callback = receiver as Function1<Any?, Any?>
                if (!action.isDone) {
                    callback.invoke(action)
                }
                Unit
            }
            8 -> {
                val segments = receiver as ArrayList<*>
                val url = argument as ParsedUrl
                val urlString = url.urlString
                var path = ""
                if (!segments.isEmpty()) {
                    // The path starts after "<protocol>://"
                    val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        path = if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
                path
            }
            9 -> InAppMessagingManager.a(receiver as Function1<Any?, Unit>, argument as InAppMessagingManager)
            10 -> InlineInAppMessageViewController.h(receiver as InlineInAppMessageViewController, argument as Message)
            // Forwards the nullable Country to the callback and discards its result.
            11 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as Country?)
                Unit
            }
            // Each of the three player steps re-reads playerState.value, so a step is skipped if
            // no player is held at that moment; all of them assume the held player is a
            // PlayerImpl.
            12 -> {
                val action = receiver as Function0<*>
                val playerState = argument as MutableValueState
                action.invoke()
                val player = playerState.value as MediaPlayer?
                if (player != null) {
                    player.seekTo((player as PlayerImpl).currentItemIndex(), -9223372036854775807L)
                }
                val player1 = playerState.value as MediaPlayer?
                if (player1 != null) {
                    (player1 as PlayerImpl).play()
                }
                val player2 = playerState.value as MediaPlayer?
                if (player2 != null) {
                    val impl = player2 as PlayerImpl
                    // The thread check runs before the state change, so a call from a thread the
                    // player rejects stops there.
                    impl.checkThread()
                    impl.changeState(1, true)
                }
                Unit
            }
            // Turns the clicked field into a FieldCopyClickedEvent carrying only its id.
            13 -> {
                val callback = receiver as Function1<Any?, Any?>
                val fieldId = (argument as FieldItem).id
                callback.invoke(FieldCopyClickedEvent(fieldId))
                Unit
            }
            // Returns the first match searching from index 0, or null when nothing matches.
            14 -> {
                val regex = receiver as Regex
                val sequence = argument as CharSequence
                regex.find(sequence, 0)
            }
            15 -> {
                val callback = receiver as Function1<Any?, Any?>
                val type = (argument as OptionItem).type
                callback.invoke(OptionClickedEvent(type))
                Unit
            }
            // True only when the options are enabled and readyState currently holds true;
            // readyState must hold a Boolean.
            16 -> {
                val options = receiver as FlowOptions
                val coordinator = argument as FlowCoordinator
                options.enabled && (coordinator.readyState.value as Boolean)
            }
            // getValue throws NoSuchElementException when no component is registered under that
            // payment method name.
            17 -> {
                val coordinator = receiver as FlowCoordinator
                coordinator.components.getValue(argument as PaymentMethodName) as PaymentMethodComponent
            }
            // Builds the list item provider from the current content and the scroll position's
            // nearest range, so the key-index map covers only the items in that range.
            18 -> {
                val contentState = receiver as DerivedValueState
                val listState = argument as ListState
                val content = contentState.value as ListContent
                val range = listState.scrollPosition.nearestRange.value as IntRange
                val keyIndexMap = RangeKeyIndexMap(range, content)
                ListItemProvider(listState, content, keyIndexMap)
            }
            // Collapses the period container and its arrow, then clears isExpanded so the
            // delegate's flag matches the collapsed views.
            19 -> {
                val delegate = receiver as PeriodSelectorDelegate
                val binding = argument as WalletCardPeriodsBinding
                delegate.collapse(binding.periodContainer, binding.periodArrowImage)
                delegate.isExpanded = false
                Unit
            }
            // Creates an ItemStateHolder over a registry that may be null, starting from an empty
            // map.
            20 -> {
                val registry = receiver as SaveableRegistry?
                val content = argument as SaveableContent
                ItemStateHolder(registry, emptyMap(), content)
            }
            // Grid form of branch 18, reading the nearest range through ObservableRange.
            21 -> {
                val contentState = receiver as DerivedValueState
                val gridState = argument as GridState
                val content = contentState.value as GridContent
                val range = (gridState.scrollPosition.nearestRange as ObservableRange).value as IntRange
                val keyIndexMap = RangeKeyIndexMap(range, content)
                GridItemProvider(gridState, content, keyIndexMap)
            }
            // Forwards the nullable ExchangePaymentData to the callback.
            22 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ExchangePaymentData?)
                Unit
            }
            23 -> AddressComponent.d(receiver as AddressComponentConfig, argument as AddressComponent)
            // Passes only the chip's value to the callback, not the chip itself.
            24 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as ChipValue).value)
                Unit
            }
            // Turns the clicked asset into an AssetClickedEvent carrying its code.
            25 -> {
                val callback = receiver as Function1<Any?, Any?>
                val code = (argument as AssetItem).code
                callback.invoke(AssetClickedEvent(code))
                Unit
            }
            26 -> {
                // Wraps the whole menu item in a SettingsMenuItemClick event.
                val callback = receiver as Function1<Any?, Any?>
                val menuItem = argument as MenuItem2
                callback.invoke(SettingsMenuItemClick(menuItem))
                Unit
            }
            // Applies the style modifiers in list order to a builder seeded with the stored style,
            // writes the result back into styleState and returns it; with no modifiers the stored
            // style is kept. When styleState is null, or the result is null, the passed-in style
            // is returned.
            27 -> {
                val styleState = receiver as LinkStyleState?
                var style = argument as LinkStyle?
                if (styleState != null) {
                    val modifiers = styleState.styleModifiers
                    val updated: LinkStyle?
                    if (modifiers.isEmpty()) {
                        updated = styleState.style
                    } else {
                        val builder = LinkStyleBuilder(styleState.style)
                        val size = modifiers.size
                        for (i in 0 until size) {
                            (modifiers[i] as Function1<Any?, Any?>).invoke(builder)
                        }
                        updated = builder.style
                    }
                    styleState.style = updated
                    if (updated != null) {
                        style = updated
                    }
                }
                style
            }
            // For a URL link, starts a VIEW intent from the opener's context; when no activity can
            // handle it, the error is rethrown as IllegalArgumentException and caught by the outer
            // block, so the tap has no effect. A clickable link calls its listener if one is set;
            // any other link kind does nothing.
            28 -> {
                val range = receiver as AnnotatedRange
                val uriOpener = argument as UriOpener
                val link = range.item as TextLink
                if (link is UrlTextLink) {
                    try {
                        val url = link.url
                        try {
                            val context = uriOpener.context
                            val uri = Uri.parse(url)
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Links that cannot be opened are ignored
                    }
                } else if (link is ClickableTextLink) {
                    link.listener?.onClick(link)
                }
                Unit
            }
            else -> {
                // Default for every other id: points the holder's weak reference at the activity
                // found from the context, changing nothing when the holder is null or no activity
                // is found.
                val holder = receiver as ActivityHolder?
                val context = argument as Context
                if (holder != null) {
                    val activity = ContextUtils.findActivity(context)
                    if (activity != null) {
                        val reference = holder.activityRef
                        // The identity check replaces the reference only when it is missing,
                        // cleared or points at another activity.
                        if ((if (reference != null) reference.get() as Activity? else null) !== activity) {
                            holder.activityRef = WeakReference(activity)
                        }
                    }
                }
                Unit
            }
        }
    }
}
