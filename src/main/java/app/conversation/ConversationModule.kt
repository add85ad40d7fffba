/*
 * Provides the conversation feature's factory functions: the activity's fragment manager, icon and
 * text-style mappers, and a ConversationViewModelFactory. createConversationPresenter turns the
 * kit's retry policy into a millisecond interval and builds a visibility tracker tied to the
 * process lifecycle observer, the activity lifecycle scope and the SDK scope. From that interval
 * it also builds an ExponentialBackoff and a ConversationSession. It then passes these with most
 * of its own arguments into the factory, so the SDK coroutine scope is shared by the tracker,
 * session and factory.
 */
package app.conversation

import Cq.D_2
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth.start.ConfirmEvent
import app.conversation.session.ConversationSession
import app.chart.ChartRenderer
import app.conversation2.ConversationViewModelFactory
import app.conversation2.FlowOwner
import app.dashboard.DashboardEvent
import app.dispatch.MessagingEventDispatcher
import app.flow.FlowUtils
import app.kit.ConversationKit
import app.mapping6.IconMapper
import app.mapping6.PaymentResultMapper
import app.mapping6.TextStyleMapper
import modules.FeatureModule
import app.optional.ServiceAdapter
import app.payment.PaymentProcessor
import app.process.ProcessLifecycleEventObserver
import app.rates.ExponentialBackoff
import app.style.Mapper
import app.support.FlowFactory
import com.google.crypto.tink.internal.q_2
import fingerprint.ConcurrentCache
import messaging.MessagingSettings
import messaging.internal.AmountUiModel
import messaging.internal.BaseResultScope
import messaging.internal.ConversationScreenTracker
import messaging.internal.MessageTimestampFormatter
import app.http2.e_2

abstract class ConversationModule : FeatureModule {

    companion object {
        /**
         * Returns the activity's supportFragmentManager after passing it to e_2.c.
         */
        fun fragmentManagerOf(concurrentCache: ConcurrentCache, activity: DashboardEvent): FragmentManager {
            val manager = activity.supportFragmentManager
            e_2.c(manager)
            return manager
        }

        /**
         * Wraps imageMapper in a new IconMapper on every call.
         */
        fun imageAdapter(u: ChartRenderer, imageMapper: PaymentResultMapper): IconMapper =
            IconMapper(imageMapper)

        /**
         * Wraps textLabelStyleMapper in a new TextStyleMapper on every call.
         */
        fun textLabelStyleAdapter(u: ChartRenderer, textLabelStyleMapper: Mapper): TextStyleMapper =
            TextStyleMapper(textLabelStyleMapper)

        fun createConversationPresenter(
            serviceAdapter: ServiceAdapter,
            messagingSettings: MessagingSettings,
            messageLogEntryMapper: PaymentProcessor,
            newMessagesDividerHandler: AmountUiModel,
            activity: DashboardEvent,
            savedStateRegistryOwner: K4.g_2,
            bundle: Bundle?,
            sdkCoroutineScope: D_2,
            uploadFileResourceProvider: BaseResultScope,
            conversationScreenRepository: FlowOwner,
            conversationTitleProvider: MessageTimestampFormatter,
            conversationKit: ConversationKit,
            messagingEventDispatcher: MessagingEventDispatcher,
            processLifecycleEventObserver: ProcessLifecycleEventObserver,
            analyticsProcessor: ConfirmEvent,
        ): ConversationViewModelFactory {

            // The policy's interval is converted through its unit. If the unit is seconds and the
            // interval is 5, the result is 5000 ms.
            val expiryMs = conversationKit.config.retryPolicy.intervalUnit.toMillis(conversationKit.config.retryPolicy.interval)

            val visibleScreenTracker = ConversationScreenTracker
            val lifecycleScope = activity.lifecycleScope

            // Tracks screen visibility against the process lifecycle and exposes its events read-only.
            val visibilityTracker = q_2()
            visibilityTracker.a = processLifecycleEventObserver
            visibilityTracker.b = lifecycleScope
            visibilityTracker.c = sdkCoroutineScope
            // One flow is stored twice: as d for emitting, and through FlowUtils.asReadOnly as e
            // for consumers.
            val screenEvents = FlowFactory.create(0, 7, null)
            visibilityTracker.d = screenEvents
            visibilityTracker.e = FlowUtils.asReadOnly(screenEvents)

            // The second argument scales the interval by maxRetries, so 2000 ms with 3 retries
            // gives 6000. With zero retries it is 0.
            val backoff = ExponentialBackoff(
                expiryMs,
                conversationKit.config.retryPolicy.maxRetries * expiryMs
            )

            // The session reuses the SDK scope and this backoff, so its retry timing follows the
            // kit's policy.
            val conversationSession = ConversationSession(
                conversationKit,
                sdkCoroutineScope,
                backoff
            )

            // The arguments are positional and must follow the factory constructor's order. The
            // bundle may be null.
            return ConversationViewModelFactory(
                messagingSettings,
                messageLogEntryMapper,
                newMessagesDividerHandler,
                sdkCoroutineScope,
                uploadFileResourceProvider,
                conversationScreenRepository,
                visibilityTracker,
                conversationTitleProvider,
                conversationSession,
                messagingEventDispatcher,
                analyticsProcessor,
                savedStateRegistryOwner,
                bundle
            )
        }
    }
}
