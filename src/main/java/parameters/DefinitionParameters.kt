/*
 * Stores positional values and looks them up by type with a moving cursor. Equality and hashing
 * use only values and ignore index, so two instances at different cursor positions compare equal.
 */
package parameters

/**
 * Backing data structure for parameter for Definitions
 */
class DefinitionParameters  {

    var index = 0
    val values: ArrayList<Any> = arrayListOf()

    fun getByClass(clazz: kotlin.reflect.KClass<*>): Any? =
        if (values.isEmpty()) null
        else {
            val valueAtIndex = values[index]
            val instanceAtIndex = valueAtIndex.takeIf { clazz.isInstance(it) }
            // If the value at index is not of the requested type, the first matching value
            // anywhere is returned and the cursor stays put. For example, with values [A1, B, A2]
            // and index 1, asking for A returns A1 and does not advance.
            val instance = instanceAtIndex ?: values.firstOrNull { clazz.isInstance(it) }

            val nextIndex = index + 1
            // The cursor advances only on a direct hit and stops at the last index, so repeated
            // requests for the final value keep returning it.
            if (instanceAtIndex != null && index < values.lastIndex) {
                index = nextIndex
            }

            instance
        }

    override fun equals(other: Any?) = this === other || other is DefinitionParameters && values == other.values

    override fun hashCode() = 31 * values.hashCode()

    override fun toString(): String = "DefinitionParameters${values.toString()}"
}
