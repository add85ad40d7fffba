package app.buffers

import app.scope.ScopeResolver
import com.google.crypto.tink.internal.q_2

/**
 * Maps a class to one instance; only the Set constructor fills an entry, under BufferSizes.
 */
class ScopeResolverImpl : ScopeResolver {
    @JvmField
    val instances: HashMap<Class<*>, Any>

    constructor(_koin: q_2) {
        instances = HashMap()
    }

    constructor(configHolders: Set<ConfigHolder>) {
        instances = HashMap()
        // Every holder is stored under the same key, so the last one wins
        configHolders.forEach {
            instances[BufferSizes::class.java] = it.config
        }
    }

    constructor() {
        instances = HashMap(3)
    }
}
