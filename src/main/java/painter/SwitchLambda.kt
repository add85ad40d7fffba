/*
 * Packs many unrelated one-argument callbacks into one class that picks its behaviour by kind.
 * Each branch casts target to its own type and the argument to its own type. So a lambda works
 * only when built with a kind whose expected target matches the object passed in. Painter builds
 * one with kind 0 around itself. The secondary constructor builds the navigation variant.
 */
package painter

import android.content.res.Configuration
import android.content.res.Resources
import channels.EventChannel
import collections.ItemVector
import drawing.DrawScope
import effects.EffectHandle
import entries.BackStackEntries
import events.PendingEvent
import filters.ValueFilter
import graphics.DrawCanvas
import holders.Holder
import keys.ContentKey
import kotlin.jvm.internal.Lambda
import layers.DrawLayer
import navigation.BackStackEntry
import navigation.NavHostController
import navigation.NavigationOptions
import nodes.NodeEvent
import nodes.ObservedNode
import overlays.OverlayHandle
import runtime.EffectScope
import runtime.MutableStateHolder
import streams.StreamState
import tasks.PendingTask
import values.ValueRequest
import widgets.CanvasHost
import widgets.OverlayRegistry
import app.support.ResourceLoader
import widgets.TriggerFlags
import widgets.ViewHost
import java.io.IOException

/**
 * 根据 [kind] 选择行为的单参数函数
 */
class SwitchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * options is ignored. The lambda is fixed to kind 3, so invoke expects a BackStackEntry and
     * treats target as the NavHostController.
     */
    constructor(navigator: NavHostController, options: NavigationOptions?) : this(3, navigator)

    /**
     * A kind and argument that do not match throw ClassCastException. Any kind outside 0 to 12,
     * negatives included, falls through to the IOException branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> invoke_0((p as DrawScope))
            1 -> invoke_1((p as NodeEvent))
            2 -> invoke_2((p as Throwable))
            3 -> invoke_3((p as BackStackEntry))
            4 -> invoke_4((p as ContentKey?))
            5 -> invoke_5((p as PendingEvent))
            6 -> invoke_6((p as ValueRequest))
            7 -> invoke_7((p as ValueRequest))
            8 -> invoke_8((p as Configuration))
            9 -> invoke_9((p as EffectScope))
            10 -> invoke_10()
            11 -> invoke_11((p as DrawScope))
            12 -> invoke_12((p as OverlayHandle))
            else -> invoke_13((p as IOException))
        }
    }

    /**
     * 绘制方法
     */
    private fun invoke_0(drawScope: DrawScope) = (target as Painter).onDraw(drawScope)

    /**
     * The node handles the event first, and only then is the optional listener called with the
     * same event.
     */
    private fun invoke_1(event: NodeEvent) {
        val node = target as ObservedNode
        node.onEvent(event)
        node.listener?.invoke(event)
    }

    private fun invoke_2(it: Throwable) {
        val h = target as PendingTask
        // The callback is cleared after it reports the error, so a second call through this task
        // finds null and reports nothing.
        h.callback?.onError(it)
        h.callback = null
        return
    }

    /**
     * This returns null when the entry has no destination or navigateTo gives null. It returns the
     * same entry when navigation resolves to the current destination, and otherwise builds a fresh
     * entry.
     */
    private fun invoke_3(entry: BackStackEntry): BackStackEntry? {
        val router = target as NavHostController
        entry.destination.let { current ->
            current ?: return null
            entry.arguments()
            val destination = router.navigateTo(current) ?: return null
            if (destination == current) {
                return entry
            }
            // 为新的目标创建回退表项
            val state = router.state()
            // The old entry's arguments are resolved against the new destination before the new
            // back stack entry is created.
            val arguments = destination.resolveArguments(entry.arguments())
            val controller = state.controller
            return BackStackEntries.create(
                controller.hostContext,
                destination,
                arguments,
                controller.lifecycleState(),
                controller.entryStore
            )
        }
    }

    /**
     * A null key matches only when target is also null.
     */
    private fun invoke_4(key: ContentKey?): Boolean = key == (target as ContentKey?)

    /**
     * This always returns true once the event has been appended.
     */
    private fun invoke_5(event: PendingEvent): Boolean {
        val vector = target as ItemVector
        vector.add(event)
        return true
    }

    private fun invoke_6(it: ValueRequest): Boolean {
        val filter: ValueFilter = target as ValueFilter
        return filter.test(it.value)
    }

    private fun invoke_7(request: ValueRequest): Any? {
        return ResourceLoader.load(request, target as Resources)
    }

    private fun invoke_8(configuration: Configuration) {
        val currentOrientation = target as MutableStateHolder
        // The configuration is copied, so the stored value is not the same instance the caller
        // passed in.
        val newConfig = Configuration(configuration)
        currentOrientation.setValue(newConfig)
        return Unit
    }

    private fun invoke_9(scope: EffectScope): EffectHandle = EffectHandle(13, target as ViewHost)

    private fun invoke_10() {
        // The flag is shared, so only a call that finds it false emits. Later calls do nothing
        // until something resets the flag.
        if (TriggerFlags.triggered.compareAndSet(
                /* expectedValue = */ false,
                /* newValue = */ true
            )
        ) (target as EventChannel).emit(Unit)
        return
    }

    private fun invoke_11(drawScope: DrawScope) {
        val host: CanvasHost = target as CanvasHost
        val canvas: DrawCanvas = drawScope.drawContext.canvas
        // Nothing is drawn when drawBlock is null, and the layer must be a DrawLayer or the cast
        // throws.
        host.drawBlock?.invoke(canvas, drawScope.drawContext.layer as DrawLayer)
        return
    }

    private fun invoke_12(handle: OverlayHandle) {
        // 先释放尚未处理的工作
        val pending = handle.pending
        // Pending work is released and cleared before the handle is looked up.
        if (pending != null) {
            handle.release(pending)
            handle.pending = null
        }
        val registry = target as OverlayRegistry
        val active = registry.active
        val items = active.items
        val size = active.size
        var index = 0
        // This is a linear search for the first matching entry. For example, with items [a,
        // handle, b] and size 3, index stops at 1. If the handle is missing, index becomes -1 and
        // nothing is removed.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if ((items[index] as Holder?) == handle) {
                break
            }
            index++
        }
        if (index >= 0) {
            active.removeAt(index)
        }
        // onEmpty runs whenever the list ends up empty, even if this handle was not in it.
        if (active.size == 0) {
            registry.onEmpty.invoke()
        }
    }

    private fun invoke_13(exception: IOException) {
        val g = target as StreamState
        // Only the failure is recorded; the exception itself is not kept.
        g.failed = true
    }
}
