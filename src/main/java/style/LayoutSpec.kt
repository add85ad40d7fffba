package style

import typography.TextStyle

/**
 * A text label of a payment component: its text (or a string resource), how it is drawn, and
 * whether it is enabled. The state mapper (AddressMapper) reads the text, the view-style mapper
 * the style.
 */
data class LayoutSpec(
    @JvmField val text: String? = null,
    @JvmField val textId: Int? = null,
    val textStyle: TextStyle = TextStyle(),
    val isEnabled: Boolean = true,
)
