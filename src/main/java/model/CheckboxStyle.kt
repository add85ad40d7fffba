package model

import style.ContainerStyle
import style.LayoutSpec

/**
 * A button of a payment component: its label, its colours (ARGB) for each state, its container,
 * and the gradient its background may take instead of a plain colour.
 */
data class CheckboxStyle(
    val textLabel: LayoutSpec = LayoutSpec(),
    val backgroundColor: Long = 0L,
    val contentColor: Long = 0L,
    val disabledColor: Long = 0L,
    val pressedColor: Long = 0L,
    val rippleColor: Long = 0L,
    val modifier: ContainerStyle? = null,
    val gradientStart: Long? = null,
    val gradientEnd: Long? = null,
)
