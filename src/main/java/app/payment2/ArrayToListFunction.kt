/*
 * Holds a fixed array and acts as a function over lists: invoking it returns a new List with the
 * elements of suit, in array order. The value field only picks a when branch, and every branch,
 * else included, returns that same copy, so the result depends on suit alone.
 */
package app.payment2

internal class ArrayToListFunction(
    val value: Int,
    val suit: Array<out Any?>
) : (List<*>) -> Any? {

    /**
     * An empty suit gives an empty list, and null elements are kept in place.
     */
    override fun invoke(list: List<*>): Any? {
        val varargs = suit
        when (value) {
            0 -> {
                return varargs.toList()
            }
            1 -> {
                return varargs.toList()
            }
            2 -> {
                return varargs.toList()
            }
            3 -> {
                return varargs.toList()
            }
            4 -> {
                return varargs.toList()
            }
            5 -> {
                return varargs.toList()
            }
            6 -> {
                return varargs.toList()
            }
            7 -> {
                return varargs.toList()
            }
            8 -> {
                return varargs.toList()
            }
            9 -> {
                return varargs.toList()
            }
            10 -> {
                return varargs.toList()
            }
            else -> {
                return varargs.toList()
            }
        }
    }
}
