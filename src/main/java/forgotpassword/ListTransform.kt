package forgotpassword

/**
 * Stack transformer: replaces the last element, appends, or returns the given value,
 * depending on [methodIndex].
 */
 class ListTransform(
    private val methodIndex: Int,
    private val factoryIndex: Any
) : (Any?) -> Any? {
    override fun invoke(currentState: Any?): Any? {
        when (methodIndex) {
            0 -> {
                // Indexes 0 and 1 do the same thing: [a, b] becomes [a, factoryIndex], and an
                // empty list becomes [factoryIndex].
                val list = (currentState as List<*>).dropLast(1)
                return list + factoryIndex
            }

            1 -> {
                val list = (currentState as List<*>).dropLast(1)
                return list + factoryIndex
            }

            2 -> {
                // Appends without dropping. A non-list state fails the cast.
                val list = (currentState as List<*>) + factoryIndex
                return list
            }

            else -> return factoryIndex
        }
    }
}
