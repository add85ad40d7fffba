/*
 * Default minMapper of MinMaxConfig, using Double.toString, so 0.0 becomes "0.0".
 */
package app.ui.label

internal object DoubleToStringMinMapper : (Double) -> String {
    override fun invoke(value: Double): String = value.toString()
}
