/*
 * A component event carrying the 3DS link of a payment pending 3DS.
 */
package app.payment3

public data class Open3dsEvent(val url: String) : ComponentEvent {
    override fun toString(): String = "Open3ds(url=$url)"
}
