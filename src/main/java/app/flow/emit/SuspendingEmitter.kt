// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow.emit

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.account.FiatWalletViewModel
import app.conversation2.ConversationController
import app.conversation2.ConversationUpdate
import app.conversation2.ConversationViewModel
import app.conversation2.TypingStop
import app.core4.ListenerHolder
import app.core4.StatusUpdate
import debuglog.DebugLog
import app.dispatchers.AppDispatchers
import app.feedback.FeedbackAlpha
import app.feedback.FeedbackContainers
import app.feedback.FeedbackHost
import app.feedback.FeedbackNode
import app.feedback.PressFeedbackNode
import app.flow.collect.FlowCollectorHelper
import app.geometry.PackedPoint
import app.graphics.PackedColor
import app.guide.viewmodel.ArticleViewerEvent
import app.guide.viewmodel.CloseViewer
import app.guide.viewmodel.GuideArticleViewerBottomSheetFragment
import app.guide.viewmodel.LoadUrlInBrowser
import app.guide.viewmodel.ShareUrl
import app.interaction.CancelEvent
import app.interaction.InteractionEvent
import app.interaction.PressEvent
import app.interaction.PressPhase
import app.interaction.ReleaseEvent
import app.logging.LogConfig
import app.motion.OffsetTarget
import app.node.NodeUpdates
import app.overlay.InteractionOverlay
import app.payment.PaymentScreenModel
import app.repository.MetaRepositoryImpl
import app.repository.StoreListBlock
import app.rates2.CountryLookup
import app.state4.Holder
import app.state4.ListSyncSource
import marks.ProfileDataSource
import app.state4.ProfileRepository
import app.tasks.DeferredTask
import app.ui.state.TrackingState
import app.work.TaskSpec
import com.garvatro.components.interfaces.model.PaymentState
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.network.currency.NwCurrencyResponse
import com.jalronex.domain.entities.network.profile.ProfileInfoResponse
import com.jalronex.domain.entities.screens.exchange.ExchangePairScreenData
import com.jalronex.domain.mediators.FiatTransactionMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects
import kotlin.reflect.KClass

/**
 * A family of [FlowCollector]s sharing one class; [kind] selects which collecting
 * behaviour [emit] runs, using [delegate] and [context] as that behaviour's inputs.
 */
class SuspendingEmitter : FlowCollector<Any?>
{
    /**
     * Selects which branch of emit runs; values 0 through 20 each have their own branch, and any
     * other value falls through to the else branch, which maps a ProfileInfoResponse.
     */
    val kind: Int
    /**
     * Holds the first input of the selected branch, most often the downstream FlowCollector that
     * receives the result. It is stored untyped and only cast inside emit, so a kind paired with
     * the wrong delegate or context fails with ClassCastException at the first emission, not at
     * construction.
     */
    val delegate: Any?
    val context: Any?

    constructor(kind: Int, delegate: Any?, context: Any?)
    {
        this.kind = kind
        this.delegate = delegate
        this.context = context
    }

    /**
     * Builds the collector for branch 17, in which the repository's cached profile info is updated
     * and the scope is passed only to the debug log call.
     */
    constructor(
        scope: CoroutineScope,
        repository: ProfileRepository
    ) : this(kind = 17, delegate = repository, context = scope)

    /**
     * Builds a map step for branch 3. Note the order: the downstream collector goes into delegate
     * and the transform into context, which is the reverse of branch 2.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        transform: suspend (Any?) -> Any?
    ) : this(kind = 3, delegate = downstream, context = transform)

    /**
     * Each branch casts value and the stored fields without checking them, so a value of the wrong
     * type throws ClassCastException. Each branch returns Unit after at most one downstream
     * emission.
     */
    override suspend fun emit(value: Any?)
    {
        when (kind)
        {
            // Branch 0 compares the point already held by the target with the incoming packed
            // point. The 0x7fffffff7fffffff mask clears the sign bit of both 32-bit halves before
            // the comparison with the marker constant, so sign-flipped forms of the marker also
            // count as unspecified. The two low 32-bit halves are read as floats and compared. A
            // change is launched as an OffsetChangeBlock coroutine in the scope held in context.
            0 -> {
                val packed = (value as PackedPoint).packedValue
                val target = delegate as OffsetTarget

                // Both points must be specified (not the NaN marker) and differ in y to launch the update.
                if ((target.current().packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((target.current().packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (context as CoroutineScope).launch(
                        block = OffsetChangeBlock(target, packed, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Taken when either point is the marker or the low halves hold equal floats;
                    // the target then moves synchronously and no coroutine is launched.
                    target.moveTo(PackedPoint(packed))
                }
                return Unit
            }

            // Branch 1 filters by type. Values that are instances of the KClass in context pass
            // through unchanged and all others are dropped. Because isInstance(null) is false,
            // null never reaches downstream.
            1 -> {
                val downstream = delegate as FlowCollector<Any?>
                val kClass = context as KClass<*>
                val match = if (kClass.isInstance(value)) value else null
                if (match != null) downstream.emit(match)
                return Unit
            }

            // Branch 2 is a take-while: the suspend predicate comes from delegate and downstream
            // from context. Values are forwarded until the first false result, and the abort
            // exception carries this collector as its owner.
            2 -> {
                val predicate = delegate as suspend (Any?) -> Boolean
                val keep = predicate.invoke(value)
                if (keep) {
                    val downstream = context as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    // Stops the upstream collection once the predicate fails.
                    throw AbortFlowException(this)
                }
                return Unit
            }

            // Branch 3 emits whatever the transform returns, null included, and emits exactly once
            // per incoming value.
            3 -> {
                val downstream = delegate as FlowCollector<Any?>
                val transform = context as suspend (Any?) -> Any?
                val mapped = transform.invoke(value)
                downstream.emit(mapped)
                return Unit
            }

            // Branch 4 runs the block only for its side effect and discards its return value. The
            // original value is emitted after the block completes, so a block that throws prevents
            // that emission.
            4 -> {
                val downstream = delegate as FlowCollector<Any?>
                val block = context as suspend (Any?) -> Any?
                block.invoke(value)
                downstream.emit(value)
                return Unit
            }

            // Branch 5 drives press feedback. The container is created from the node's host view
            // on the first press and stored back, so later presses reuse it. The host chosen for
            // the press is saved in activeHost so that a release or cancel removes the effect from
            // that same host; if activeHost is null, removal is skipped. Other event types go to
            // the node's overlay together with the scope from context.
            5 -> {
                val event = value as InteractionEvent
                val node = delegate as PressFeedbackNode
                if (event is PressEvent) {
                    var container = node.container
                    if (container == null) {
                        container = FeedbackContainers.create(node.hostView)
                        node.container = container
                    }
                    val host = container.hostFor(node)
                    host.addEffect(
                        event,
                        node.bounded,
                        node.size,
                        node.radius,
                        (node.color.value as PackedColor).value,
                        (node.alpha.value as FeedbackAlpha).pressedAlpha,
                        node.onInvalidate
                    )
                    node.activeHost.value = host
                } else if (event is ReleaseEvent) {
                    val press = event.press
                    val host = node.activeHost.value as FeedbackHost?
                    host?.removeEffect()
                } else if (event is CancelEvent) {
                    val press = event.press
                    val host = node.activeHost.value as FeedbackHost?
                    host?.removeEffect()
                } else {
                    val scope = context as CoroutineScope
                    node.overlay.handle(event, scope)
                }
                return Unit
            }

            // Branch 6 handles press phases at once only when the node has a valid size; before
            // that they are queued in pendingEvents. For other events, an overlay is created on
            // first use from the node's alpha provider and bounded flag, the node is invalidated,
            // and then the overlay is stored for reuse.
            6 -> {
                val event = value as InteractionEvent
                val node = delegate as FeedbackNode
                if (event is PressPhase) {
                    if (node.hasValidSize) {
                        node.handlePress(event)
                    } else {
                        node.pendingEvents.add(event)
                    }
                } else {
                    val scope = context as CoroutineScope
                    var overlay = node.overlay
                    if (overlay == null) {
                        val bounded = node.bounded
                        val alphaProvider = node.alphaProvider
                        overlay = InteractionOverlay(alphaProvider, bounded)
                        NodeUpdates.invalidate(node)
                        node.overlay = overlay
                    }
                    overlay.handle(event, scope)
                }
                return Unit
            }

            // Branch 7 does not apply the update inline. It wraps the update, the controller and
            // the view model in a DeferredTask and hands that task to the controller's runner.
            7 -> {
                val update = value as ConversationUpdate
                val controller = delegate as ConversationController
                val runner = controller.runner
                val viewModel = context as ConversationViewModel
                runner.run(DeferredTask(update, controller, viewModel, 5))
                return Unit
            }

            // Branch 8 acts only on a false value, and only when l() on the delegate returns true;
            // it then passes a TypingStop for the conversation id held in context. A true value
            // does nothing.
            8 -> {
                val typing = value as Boolean
                val predicate = delegate as com.google.crypto.tink.internal.q_2
                if (!typing && predicate.l()) {
                    val conversationId = context as String
                    predicate.n(TypingStop(conversationId))
                }
                return Unit
            }

            // Branch 9 forwards the value unchanged only if the tracking state's condition is met
            // at the moment of emission; otherwise the value is dropped. A non-Number value throws
            // on the cast.
            9 -> {
                val downstream = delegate as FlowCollector<Any?>
                (value as Number).toInt()
                val state = context as TrackingState
                if (state.condition.isMet()) downstream.emit(value)
                return Unit
            }

            // Branch 10 handles viewer events for the fragment in context, while delegate supplies
            // the Context whose package manager is queried. A URL is opened only when some
            // activity resolves the ACTION_VIEW intent, which avoids starting an unresolvable
            // intent. A share sends the URL as plain text through a chooser with an empty title.
            // Any other event must be CloseViewer, which dismisses the sheet; an unexpected
            // subtype throws NoWhenBranchMatchedException.
            10 -> {
                val event = value as ArticleViewerEvent
                val owner = context as GuideArticleViewerBottomSheetFragment
                when (event) {
                    is LoadUrlInBrowser -> {
                        val uri = Uri.parse(event.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity((delegate as Context).packageManager) != null) {
                            owner.startActivity(intent)
                        } else {
                            Objects.toString(event)
                            LogConfig.level
                        }
                    }
                    is ShareUrl -> {
                        val url = event.url
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, url)
                            type = "text/plain"
                        }
                        owner.startActivity(Intent.createChooser(sendIntent, ""))
                    }
                    else -> {
                        if (event != CloseViewer) throw NoWhenBranchMatchedException()
                        owner.dismiss()
                    }
                }
                return Unit
            }

            // Branch 11 reads the mediator from the view model at each emission and emits the
            // transactions it returns for the incoming wallet.
            11 -> {
                val downstream = delegate as FlowCollector<Any?>
                val data = value as FiatWalletData
                val mediator: FiatTransactionMediator = (context as FiatWalletViewModel).transactionMediator
                val result = mediator.getTransactions(data)
                downstream.emit(result)
                return Unit
            }

            // Branch 12 emits true when at least one offer's currency isSame as the wallet
            // currency in context. An empty list emits false.
            12 -> {
                val downstream = delegate as FlowCollector<Any?>
                val offers = value as List<StakingOffer>
                val matched = offers.any { it.currency.isSame((context as WalletData).currency) }
                downstream.emit(matched)
                return Unit
            }

            // Branch 13 pairs each trade list with the store's current selection value, read at
            // emission time; a null selection is passed on as null error text.
            13 -> {
                val downstream = delegate as FlowCollector<Any?>
                val trades = value as List<Any?>
                val transform = context as FlowCollectorHelper
                val state = transform.store as Holder
                val fetchErrorText = state.selection.state.value as String?
                val result = ExchangePairScreenData(trades, fetchErrorText)
                downstream.emit(result)
                return Unit
            }

            // Branch 14 forwards each status update, together with the TaskSpec from context, to
            // the listener holder; nothing is emitted downstream.
            14 -> {
                val update = value as StatusUpdate
                val collector = delegate as ListenerHolder
                collector.dispatch(context as TaskSpec, update)
                return Unit
            }

            // Branch 15 emits whether the incoming set contains the trading pair held in context,
            // as decided by the set's contains.
            15 -> {
                val downstream = delegate as FlowCollector<Any?>
                val result = (value as Set<*>).contains(context as ExchangeFilterTradingPair)
                downstream.emit(result)
                return Unit
            }

            // Branch 16 suspends inside coroutineScope, which returns only after CountryLookup and
            // any children it starts have finished. The result is cast to CountryData and bundled
            // with the profile list, and a failure in the lookup is thrown out of emit.
            16 -> {
                val downstream = delegate as FlowCollector<Any?>
                val profiles = value as List<Any?>
                val meta = context as ProfileDataSource
                val repository = meta.repository
                val country = coroutineScope(
                    CountryLookup(profiles, repository, null) as suspend CoroutineScope.() -> Any?
                )
                val result = ProfileData(profiles, country as CountryData)
                downstream.emit(result)
                return Unit
            }

            // Branch 17 logs each ProfileInfoData and writes it into the repository cache; nothing
            // is emitted downstream.
            17 -> {
                val data = value as ProfileInfoData
                DebugLog.log(context as CoroutineScope, "SumsubLog ProfileRepository.getFromSocket() " + data)
                (delegate as ProfileRepository).cache.profileInfo.update(data)
                return Unit
            }

            // Branch 18 keeps a fixed order: StoreListBlock runs on the background dispatcher and
            // emit suspends until it returns; then the processor handles the items; only after
            // both steps are the same items emitted downstream.
            18 -> {
                val owner = context as ListSyncSource
                val downstream = delegate as FlowCollector<Any?>
                val items = value as List<Any?>
                val store = owner.store
                withContext(
                    (store.dispatchers as AppDispatchers).background,
                    StoreListBlock(items, store, null) as suspend CoroutineScope.() -> Unit
                )
                owner.processor.process(items)
                downstream.emit(items)
                return Unit
            }

            // Branch 19 emits the model's current error message, read at emission time, only for a
            // Declined state; every other payment state emits null.
            19 -> {
                val downstream = delegate as FlowCollector<Any?>
                val paymentState = value as PaymentState
                val errorMessage = (context as PaymentScreenModel).errorMessage.value as String?
                val result = if (paymentState is PaymentState.Declined) errorMessage else null
                downstream.emit(result)
                return Unit
            }

            // Branch 20 parses the raw string as NwCurrencyResponse with the repository's parser
            // and emits its list of fiat currencies. An exception from parse or from the cast ends
            // the collection.
            20 -> {
                val downstream = delegate as FlowCollector<Any?>
                val s = value as String
                val core = context as MetaRepositoryImpl
                val result: List<Currency.Fiat> =
                    (core.parser.parse(NwCurrencyResponse::class.java, s) as NwCurrencyResponse).list
                downstream.emit(result)
                return Unit
            }

            else -> {
                // Reached for every kind outside 0 through 20; each ProfileInfoResponse is mapped
                // through the mapper in context and the mapped data is emitted.
                val downstream = delegate as FlowCollector<Any?>
                val response = value as ProfileInfoResponse
                val mapper = context as ProfileInfoMapper
                val data = mapper.map(response)
                downstream.emit(data)
                return Unit
            }
        }
    }
}
