package app.di3

import Qr.d_2
import Sr.a_2

data class KoinDefinition(val module: a_2, val factory: d_2<*>) {

    /**
     * Overrides the generated hash to use module.a with factory, combined with the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        return module.a.hashCode() * 31 + factory.hashCode()
    }
}
