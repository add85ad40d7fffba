/*
 * Formats a Double with Kotlin's default toString, so 2.5 becomes "2.5".
 */
package app.ui.label

internal object DoubleToStringMapper : (Double) -> String {
    override fun invoke(value: Double): String = value.toString()
}
