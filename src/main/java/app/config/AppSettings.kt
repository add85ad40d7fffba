/*
 * Constructing this first passes the given application context and the default component registry
 * to AppInitializer. It then copies fixed companion defaults into per-instance properties. Only
 * eviction can be reassigned later, and entries starts as a new empty list for each instance.
 */
package app.config

import app.analytics.settings.EvictionPolicy
import app.analytics.settings.EvictionStrategy
import io.customer.sdk.core.ComponentRegistry
import app.support.AppInitializer
import com.jalronex.application.App
import app.cache.CacheOptions
import app.output.Sink

class AppSettings(applicationContext: App) {

    companion object {
        val defaultOptions = CacheOptions.DEFAULT
        val defaultEviction: EvictionStrategy = EvictionStrategy.DEFAULT
        val initialCapacity = 20
        val maxCapacity: Int = 30
        val defaultItems = emptyList<Any>()
        val retryEnabled = true
        val prefetchEnabled = true
        val debugEnabled = true
        val defaultSink= Sink.DEFAULT
    }
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so initialization
     * finishes before any property below is set.
     */
    init {
      AppInitializer.initialize(ComponentRegistry.DEFAULT,applicationContext)
    }



    val capacity: Int = initialCapacity
    val limit: Int = maxCapacity
    val items: List<Any> = defaultItems
    val retry: Boolean = retryEnabled
    val prefetch: Boolean =prefetchEnabled
    val debug = debugEnabled
    val sink = defaultSink
    val options = defaultOptions

    val entries = ArrayList<CacheEntry<Float>>()
    var  eviction: EvictionPolicy = defaultEviction
}
