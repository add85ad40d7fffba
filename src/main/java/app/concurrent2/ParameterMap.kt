/*
 * Presents an array of parameter values as a map keyed by parameter, with each key's value stored
 * at the key's index.
 */
package app.concurrent2

import jp.ErrorCause

// Map view over the parameter values: entries holding ABSENT_VALUE are left out, put is ignored
internal class ParameterMap(
    val parameterKeys: List<ErrorCause<*>>,
    val parameterValues: Array<Any>
) : AbstractMutableMap<ErrorCause<*>, Any?>(), MutableMap<ErrorCause<*>, Any?> {

    override val entries: MutableSet<MutableMap.MutableEntry<ErrorCause<*>, Any?>>
        get() {
            // Rebuilt on every read, in parameterKeys order, so changes to parameterValues show up
            // at once.
            val entries = parameterKeys
                .mapIndexed { index, parameter ->
                    SimpleEntry<ErrorCause<*>, Any?>(parameter, parameterValues[index] )
                }
            return entries
                .filterNotTo(LinkedHashSet()) { it.value === ABSENT_VALUE }
        }

    /**
     * Looks up by key.index, not by position in parameterKeys, so each key's index must match its
     * slot in parameterValues.
     */
    override fun containsKey(key: ErrorCause<*>): Boolean =
        parameterValues[key.index].let { it !== ABSENT_VALUE }

    override fun get(key: ErrorCause<*>): Any? =
        parameterValues[key.index].takeIf { it !== ABSENT_VALUE }

    override fun put(key: ErrorCause<*>, value: Any?): Any? = null
}
