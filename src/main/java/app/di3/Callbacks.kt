package app.di3

// onClose is always null, so all instances are equal.
class Callbacks {

    /**
     * Equality depends on type only, matching the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Callbacks
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString() = "Callbacks(onClose=null)"
}
