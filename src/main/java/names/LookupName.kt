package names

/** A name as read from class metadata (an annotation argument's, for one). */
data class LookupName(private val name: String) {
    fun asString(): String = name
}
