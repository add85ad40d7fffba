package app.reflect

import app.support.Z5_2
import jp.d_2

class ClassKey(
    private val klass: d_2<*>
) {
    /**
     * Equality depends only on the wrapped klass value.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassKey && klass == other.klass
    }

    /**
     * The hash comes from the same field as equals, so equal keys hash alike.
     */
    override fun hashCode(): Int {
        return klass.hashCode()
    }

    override fun toString(): String {
        return Z5_2.c(klass).name
    }
}
