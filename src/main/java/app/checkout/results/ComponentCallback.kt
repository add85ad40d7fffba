/*
 * Holds up to nine optional event handlers for a payment component, each null unless the caller
 * supplies it, so a caller sets only the events it needs. equals, hashCode and toString are
 * written by hand over all nine handler fields in declaration order, so adding a handler means
 * updating all three methods. EMPTY is one shared instance with every handler null.
 */
package app.checkout.results

/**
 * Handlers are typed only by arity, as Function1 or Function2, and most use star projections, so
 * their invoke accepts only Nothing and a caller must cast before passing real arguments.
 */
class ComponentCallback(
    val onReady: Function1<*, *>? = null,
    // The component the SDK hands over is taken as Any?: with a star-projected parameter a lambda's
    // argument is Nothing?, and any component passed to it failed the cast.
    val onChange: Function1<Any?, *>? = null,
    val onSubmit: Function1<Any?, *>? = null,
    val onSuccess: Function2<*, *, *>? = null,
    val onError: Function2<*, *, *>? = null,
    val onTokenized: Function2<*, *, *>? = null,
    val onCardBinChanged: Function1<*, *>? = null,
    val handleSubmit: Function2<*, *, *>? = null,
    val handleTap: Function2<*, *, *>? = null,
) {

    /**
     * Each handler is compared with its own equals, so two instances are equal only when every
     * slot holds equal handler objects or both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentCallback) return false
        if (onReady != other.onReady) return false
        if (onChange != other.onChange) return false
        if (onSubmit != other.onSubmit) return false
        if (onSuccess != other.onSuccess) return false
        if (onError != other.onError) return false
        if (onTokenized != other.onTokenized) return false
        if (onCardBinChanged != other.onCardBinChanged) return false
        if (handleSubmit != other.handleSubmit) return false
        if (handleTap != other.handleTap) return false

        return true
    }

    override fun hashCode(): Int {
        // Null handlers add 0, and each step multiplies by 31 before adding the next field, with
        // Int overflow wrapping. For example, if only handleTap is set and it hashes to 5, every
        // earlier step stays 0 and the result is 5.
        var result = onReady?.hashCode() ?: 0
        result = 31 * result + (onChange?.hashCode() ?: 0)
        result = 31 * result + (onSubmit?.hashCode() ?: 0)
        result = 31 * result + (onSuccess?.hashCode() ?: 0)
        result = 31 * result + (onError?.hashCode() ?: 0)
        result = 31 * result + (onTokenized?.hashCode() ?: 0)
        result = 31 * result + (onCardBinChanged?.hashCode() ?: 0)
        result = 31 * result + (handleSubmit?.hashCode() ?: 0)
        result = 31 * result + (handleTap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentCallback(onReady=$onReady, onChange=$onChange, onSubmit=$onSubmit, onSuccess=$onSuccess, onError=$onError, onTokenized=$onTokenized, onCardBinChanged=$onCardBinChanged, handleSubmit=$handleSubmit, handleTap=$handleTap)"
    }

    companion object {
        @JvmField
        val EMPTY = ComponentCallback()
    }
}
