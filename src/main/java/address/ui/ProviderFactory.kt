/*
 * Builds a new object from a Context and a Map on each get call, taking both from two factories
 * and choosing the class and constructor by variant.
 */
package address.ui

import app.di5.InstanceFactory
import app.di5.Provider2

import android.content.Context
import app.resources.ContextMapProvider
import app.theme.SearchResourceProvider

/**
 * Provider that builds an instance from a Context and a Map; [variant] selects which one.
 */
class ProviderFactory(
    @JvmField val contextProvider: InstanceFactory,
    @JvmField val mapProvider: InstanceFactory,
    @JvmField val variant: Int,
) : Provider2<Any> {

    /**
     * The first argument is discarded.
     */
    constructor(ignored: Any?, contextProvider: InstanceFactory, mapProvider: InstanceFactory, variant: Int) :
        this(contextProvider, mapProvider, variant)

    /**
     * Both factories are read on every call. A value that is not a Context or a Map throws.
     */
    override fun get(): Any {
        val context = contextProvider.a as Context
        val map = mapProvider.a as Map<*, *>
        // Variants 0 and 3 build the same thing. Any other value past 3, negatives included, uses
        // the last branch.
        return when (variant) {
            0 -> SearchResourceProvider(map, context)
            1 -> ContextMapProvider(map, context)
            2 -> ContextMapProvider(context, map, 2)
            3 -> SearchResourceProvider(map, context)
            else -> ContextMapProvider(context, map, 1)
        }
    }
}
