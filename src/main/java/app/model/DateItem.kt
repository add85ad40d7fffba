/*
 * Holds one date string as a ResultBase; its equality, hash and text form all depend on that
 * string alone.
 */
package app.model

class DateItem(
    val date: String
) : ResultBase() {

    override fun toString(): String = "Date(date=$date)"

    override fun hashCode(): Int = date.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateItem) return false
        if (date != other.date) return false
        return true
    }

}
