package crypto.keys

/**
 * A list of requirements; EMPTY holds none.
 */
class Requirements(val requirements: List<Any>) {
    companion object {
        @JvmField
        val EMPTY = Requirements(emptyList())
    }
}
