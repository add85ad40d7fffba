package app.zenrirex

/**
 * How often a recurring buy repeats: [value] names it as the backend does, and [days] is the day
 * of the month the buy runs on, sent when the recurring setup is created.
 */
interface Frequency : java.io.Serializable {
    val value: String
    val days: Int
}
