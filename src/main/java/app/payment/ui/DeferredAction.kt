/*
 * Wraps four captured values and a selector into a no-argument callback that, when invoked, casts
 * the values to the types that selector expects and runs one action. The actions are card-aware
 * method selection, a drag snap-or-reset, status dispatch, a range re-measure, a pager advance,
 * card component creation, moving work to the foreground, and launching a polling task. The
 * creator must pass p0 to p3 in exactly the types and order the chosen branch casts, or a
 * ClassCastException is thrown. Kind 5 returns the created component, kind 6 returns null, and the
 * rest return Unit.
 */
package app.payment.ui

import actions.ProviderAction
import android.content.Context
import android.content.Intent
import androidx.lifecycle.i0_2
import androidx.work.impl.foreground.SystemForegroundService
import callbacks.FailureCallback
import cardflow.CardComponentHost
import cardflow.CardFlowController
import cardsetup.CardCallbacks
import cardsetup.CardFlowInput
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import components.WorkSpecIds
import coroutines.Scope
import coroutines.ScopeLaunchers
import effects.SuccessCallback
import flowevents.MethodSelectedHandler
import java.util.UUID
import kotlin.jvm.functions.Function0
import pager.PagerController
import polling.PollingEndpoint
import pollingtasks.PollingTask
import ranges.RangeSnapshot
import ranges.RangeSource
import ranges.RangeTracker
import runtime.FloatState
import runtime.IntState
import runtime.SnapshotValueState
import runtime.ValueState
import screens.StatusScreenState
import selectionmodel.SelectedMethod
import status.FailedStatus
import status.StatusDetails
import status.SucceededStatus
import trigger.TriggerModel
import work.ForegroundInfo
import work.Logger
import workforeground.SystemForegroundDispatcher
import workimpl.Processor
import workimpl.WorkerWrapper
import workutils.WakeLocks
import workutils.WorkForegroundUpdater

/**
 * Runs one of several deferred actions, chosen by [kind], on the four captured values.
 */
class DeferredAction(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Any kind other than 0 to 6 takes the else branch, which expects the polling values.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = p0 as SelectionViewModel
            val item = p1 as ComponentName
            val onSelected = p2 as MethodSelectedHandler
            val capturedName = p3 as PaymentMethodComponent
            // Metadata is fetched only when Card is tapped while the current selection is not
            // already Card, so re-tapping a selected card skips the provider. A null provider,
            // hook or metadata also skips it.
            if (item == PaymentMethodName.Card) {
                val state = viewModel.selection.current()
                val selected = (state as? SelectedMethod)?.name
                if (selected != PaymentMethodName.Card) {
                    viewModel.cardMetadataProvider?.invoke()
                        ?.let { metadata -> viewModel.onCardMetadataResult?.invoke(metadata) }
                }
            }
            // The selection handler always runs, after any metadata hand-off.
            onSelected.invoke(capturedName)
            Unit
        }
        1 -> {
            val animationProgress = p0 as FloatState
            val height = p1 as FloatState
            val linePosition = p2 as FloatState
            val dotPosition = p3 as FloatState
            // The drag snaps open at a quarter of the height or more, and otherwise everything
            // resets. For example, with height 400, a progress of 120 gives 0.3 and becomes 400,
            // while 80 gives 0.2 and zeroes progress, line and dot. With height 0, 0/0 is NaN and
            // resets, while a positive progress gives Infinity and snaps to 0.
            if (animationProgress.getFloat() / height.getFloat() >= 0.25) {
                animationProgress.setFloat(height.getFloat())
            } else {
                animationProgress.setFloat(0.0f)
                linePosition.setFloat(0.0f)
                dotPosition.setFloat(0.0f)
            }
            Unit
        }
        2 -> {
            val onSucceeded = p0 as StatusScreenState
            val onFailure = p1 as FailureCallback
            val initializedState = p2 as StatusDetails
            val shimmerEffect = p3 as SuccessCallback
            // Only failed and succeeded statuses fire a callback, and other statuses do nothing.
            // The failure text comes from the separate StatusDetails.
            when (onSucceeded.status) {
                is FailedStatus -> onFailure.invoke(initializedState.message)
                is SucceededStatus -> shimmerEffect.invoke(onSucceeded.result)
            }
            Unit
        }
        3 -> {
            val heightPx = p0 as Number
            val advancedConfig = p1 as RangeTracker
            val widthPx = p2 as Number
            val onCrop = p3 as RangeSource
            // The tracker is rebuilt only when a dimension differs from the stored pair, so
            // repeated identical calls raise no invalidation. The check uses equals, so an Int and
            // a Long with the same value count as different.
            if (heightPx != advancedConfig.first || widthPx != advancedConfig.second) {
                advancedConfig.first = heightPx
                advancedConfig.second = widthPx
                advancedConfig.snapshot = RangeSnapshot(
                    onCrop,
                    advancedConfig.spec,
                    heightPx,
                    widthPx,
                    null,
                )
                advancedConfig.signals.invalidate.setValue(true)
                advancedConfig.settled = false
                advancedConfig.dirty = true
            }
            Unit
        }
        4 -> {
            val number = p0 as List<*>
            val totalScrollOffset = p1 as IntState
            val canSwipe = p2 as FloatState
            val state: ValueState = p3 as SnapshotValueState
            // The index advances only while it is below the last position. With 3 items, index 1
            // moves to 2 and scrolls there, while index 2 stays. An empty list gives a bound of -1
            // and never advances. A null pager skips only the scroll.
            if (totalScrollOffset.getInt() < number.size - 1) {
                totalScrollOffset.setInt(totalScrollOffset.getInt() + 1)
                canSwipe.setFloat(0.0f)
                (state.getValue() as PagerController?)?.scrollToPage(totalScrollOffset.getInt(), 0L)
            }
            Unit
        }
        5 -> {
            val cardGateway = p0 as CardFlowController
            val uiEngine = p1 as CardFlowInput
            val lockCard = p3 as CardComponentHost
            val submittingComponentProvider = i0_2(29, lockCard)
            // The controller's callbacks for this input are split and reassembled into
            // CardCallbacks in a different order, led by a ProviderAction over the whole result
            // and the host-based provider.
            val result = cardGateway.createCallbacks(uiEngine)
            val theme = result.onReady
            val currency = result.onSuccess
            val cvvNumber = result.onChange
            val cvvPosition = result.onSubmit
            val cvvGroupExpanded = result.onError
            val fromResult = CardCallbacks(
                ProviderAction(11, result, submittingComponentProvider),
                cvvNumber,
                cvvPosition,
                currency,
                theme,
                cvvGroupExpanded,
                261,
            )
            // The new component is stored on the controller as well as returned.
            cardGateway.createComponent(
                fromResult,
                false,
                uiEngine,
                false,
                submittingComponentProvider,
                false,
            ).also { created -> cardGateway.component = created }
        }
        6 -> {
            val manager = p0 as WorkForegroundUpdater
            val workSpecId = p1 as UUID
            val foregroundInfo = p2 as ForegroundInfo
            val context = p3 as Context
            val idStr = workSpecId.toString()
            val spec = manager.workSpecDao.getWorkSpec(idStr)
            // A missing spec, or one already finished, means the work has ended, so this throws
            // before the processor is touched.
            if (spec == null || spec.state.isFinished()) {
                throw IllegalStateException(
                    "Calls to setForegroundAsync() must complete before a ListenableWorker " +
                        "signals completion of work by returning an instance of Result."
                )
            }
            val proc = manager.processor
            // The map move, the wake-lock field and the service start happen under the processor
            // lock. A worker missing from the enqueued map is left alone, but the notify intent
            // below is still sent.
            synchronized(proc.lock) {
                Logger.get().info(Processor.TAG, "Moving WorkSpec ($idStr) to the foreground")
                val enqueued = proc.enqueuedWorkMap.remove(idStr) as WorkerWrapper?
                if (enqueued != null) {
                    // A single wake lock is created and acquired on the first move, and later
                    // moves reuse it.
                    if (proc.foregroundLock == null) {
                        val wakeLock = WakeLocks.newWakeLock(proc.appContext, "ProcessorForegroundLck")
                        proc.foregroundLock = wakeLock
                        wakeLock.acquire()
                    }
                    proc.foregroundWorkMap[idStr] = enqueued
                    val intent = SystemForegroundDispatcher.createStartForegroundIntent(
                        proc.appContext,
                        WorkSpecIds.generationalId(enqueued.workSpec),
                        foregroundInfo,
                    )
                    proc.appContext.startForegroundService(intent)
                }
            }
            val workGenerationalId = WorkSpecIds.generationalId(spec)
            val intent = Intent(context, SystemForegroundService::class.java).apply {
                action = "ACTION_NOTIFY"
                putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                putExtra("KEY_WORKSPEC_ID", workGenerationalId.workSpecId)
                putExtra("KEY_GENERATION", workGenerationalId.generation)
            }
            context.startService(intent)
            null
        }
        else -> {
            val result = p0 as Scope
            val triggerViewModel = p1 as TriggerModel
            val pollingEndpoint = p2 as PollingEndpoint
            val started = p3 as Function0<*>
            ScopeLaunchers.launchDefault(
                result, null, null,
                PollingTask(triggerViewModel, pollingEndpoint, started, null), 3,
            )
            Unit
        }
    }
}
