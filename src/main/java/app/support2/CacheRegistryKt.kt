/*
 * Provides lazily created, shared push and delivery components from a CacheRegistry, and adds
 * small helpers for rounded rectangles and a LazyList. Each provider first looks up `overrides` by
 * class name and returns any matching instance; if there is none, it builds the instance once
 * inside `getOrPut` on `singletons` while holding that map's lock. Building one component can call
 * other providers inside the same lock: the pipeline uses the renderer, the config, a log handler
 * and the layout cache, the layout cache uses the binding set and engine component, and the engine
 * component uses the default store. JVM monitors are reentrant, so these nested calls from the
 * same thread do not block.
 */
package app.support2

import app.module.registry.ModuleProvider
import app.push2.PushDependencies
import app.push2.PushLogHandler
import app.push3.PushErrorLogger
import app.support2.CacheRegistry
import app.support2.RoundRect
import notifications.DeliveryReporter
import notifications.DeliveryTrackerHolder
import io.customer.messagingpush.MessagingConfig
import pipeline.CompositeLink
import pipeline.CompositePipeline
import pipeline.LayoutCache
import runtime.LazyList
import runtime.ListSink

internal fun roundRectOf(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float,
): RoundRect {
    // Both radii are packed into one long: x in the high 32 bits, y in the low 32 bits.
    val packedValue = radiusX.toRawBits().toLong() shl 32 or (radiusY.toRawBits().toLong() and 0xffffffffL)
    // All four corners get the same packed value, so every corner has identical x and y radii.
    return RoundRect(left, top, right, bottom, packedValue, packedValue, packedValue, packedValue)
}

internal fun roundRectFromPacked(left: Float, top: Float, right: Float, bottom: Float, packedValue: Long): RoundRect {
    // `toInt` keeps only the low 32 bits of the shifted value, which recovers the x radius bits
    // exactly.
    val radiusX = Float.fromBits((packedValue shr 32).toInt())
    val radiusY = Float.fromBits((packedValue and 0xffffffffL).toInt())

    return roundRectOf(left, top, right, bottom, radiusX, radiusY)
}

public fun CacheRegistry.provideEngineComponent(): DeliveryTrackerHolder {
    // An override of a different type is ignored, and the cached singleton is used instead.
    val intermediateResultCache = overrides[DeliveryTrackerHolder::class.java.name]
    if (intermediateResultCache is DeliveryTrackerHolder) return intermediateResultCache
    // The default store is built inside this lock through a nested provider call, which takes the
    // same monitor again.
    return synchronized(singletons) {
        singletons.getOrPut(
            DeliveryTrackerHolder::class.java.name,
            { DeliveryTrackerHolder(provideDefaultStore()) },
        ) as DeliveryTrackerHolder
    }
}

public fun CacheRegistry.provideLayoutCache(): LayoutCache {
    val intermediateResultCache = overrides[LayoutCache::class.java.name]
    if (intermediateResultCache is LayoutCache) return intermediateResultCache
    return synchronized(singletons) {
        singletons.getOrPut(
            LayoutCache::class.java.name,
            { LayoutCache(provideBindingSet(), provideEngineComponent()) },
        ) as LayoutCache
    }
}

public fun CacheRegistry.provideDefaultStore(): DeliveryReporter {
    val intermediateResultCache = overrides[DeliveryReporter::class.java.name]
    if (intermediateResultCache is DeliveryReporter) return intermediateResultCache
    return synchronized(singletons) {
        singletons
            .getOrPut(
                DeliveryReporter::class.java.name,
                { DeliveryReporter() },
            ) as DeliveryReporter
    }
}

public fun CacheRegistry.provideRenderer(): PushErrorLogger {
    val intermediateResultCache = overrides[PushErrorLogger::class.java.name]
    if (intermediateResultCache is PushErrorLogger) return intermediateResultCache
    return synchronized(singletons) {
        singletons.getOrPut(
            PushErrorLogger::class.java.name,
            { PushErrorLogger(getLogger()) },
        ) as PushErrorLogger
    }
}

public fun CacheRegistry.provideCompositePipeline(): CompositePipeline {
    val intermediateResultCache = overrides[CompositePipeline::class.java.name]
    if (intermediateResultCache is CompositePipeline) return intermediateResultCache
    return synchronized(singletons) {
        singletons.getOrPut(
            CompositePipeline::class.java.name,
            {
                // The pipeline is stored under the `CompositePipeline` key, but the instance held
                // there is a `CompositeLink`.
                CompositeLink(
                    provideRenderer(),
                    provideMessagingConfig(),
                    // A registered handler is used as is; otherwise a fresh one is built and not cached.
                    overrides[PushLogHandler::class.java.name] as? PushLogHandler
                        ?: PushLogHandler(getLogger(), provideMessagingConfig()),
                    provideLayoutCache(),
                )
            },
        ) as CompositePipeline
    }
}

/**
 * The result is never stored in `singletons`, so each call reads `modules` again and may create a
 * new default config.
 */
public fun CacheRegistry.provideMessagingConfig(): MessagingConfig {
    val intermediateResultCache = overrides[MessagingConfig::class.java.name]
    return if (intermediateResultCache is MessagingConfig) {
        intermediateResultCache
    } else {
        ((CacheRegistry.modules["MessagingPushFCM"] as ModuleProvider?)?.moduleConfig as? MessagingConfig)
            ?: MessagingConfig()
    }
}

public fun CacheRegistry.provideBindingSet(): PushDependencies {
    val intermediateResultCache = overrides[PushDependencies::class.java.name]
    if (intermediateResultCache is PushDependencies) return intermediateResultCache
    return synchronized(singletons) {
        singletons.getOrPut(
            PushDependencies::class.java.name,
            {
                // Requires the registry's host to be available when the binding set is first
                // requested.
                PushDependencies(getHost().getApplicationContext(), provideRenderer())
            },
        ) as PushDependencies
    }
}

public val RoundRect.isUniformRadius: Boolean
    get() {
        // Compares the raw bits of the packed x and y radii.
        return topLeftCornerRadius ushr 32 == (topLeftCornerRadius and 0xffffffffL) &&
            topLeftCornerRadius == topRightCornerRadius &&
            topLeftCornerRadius == bottomLeftCornerRadius &&
            topLeftCornerRadius == bottomRightCornerRadius
    }

/**
 * Each pass loads, optionally emits to the sink, and then advances. For example, with loaded = 5
 * and total = 10, index 7 stops at once, while index 3 keeps looping.
 */
internal fun LazyList.drainUntil(sink: ListSink, index: Int) {
    // Advances until index lies strictly inside the current range, or both are at the start.
    while (
        (index <= loaded || index >= total) &&
        !(loaded == 0 && index == 0)
    ) {
        loadNext()
        if (shouldEmit(loaded)) sink.emit()
        advance()
    }
}
