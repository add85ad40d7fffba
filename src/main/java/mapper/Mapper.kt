package mapper

/**
 * Turns one model into another: a field's props into its view state, a style into a view style.
 */
interface Mapper<From, To> {
    fun map(from: From): To
}
