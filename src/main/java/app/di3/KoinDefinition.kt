package app.di3

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

data class KoinDefinition(val module: Module, val factory: InstanceFactory<*>) {

    /**
     * Overrides the generated hash to use module.id with factory, combined with the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        return module.id.hashCode() * 31 + factory.hashCode()
    }
}
