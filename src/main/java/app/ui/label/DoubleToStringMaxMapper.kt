/*
 * Default maxMapper of MinMaxConfig, using Double.toString, so 1.0 becomes "1.0".
 */
package app.ui.label

internal object DoubleToStringMaxMapper : (Double) -> String {
    override fun invoke(value: Double): String = value.toString()
}
