/*
 * Default mapper of LabelHorizontalConfig, turning an Int into decimal text, such as 7 into "7".
 */
package app.ui.label

internal object IntToStringMapper : (Int) -> String {
    override fun invoke(value: Int): String = value.toString()
}
