package model

/**
 * The border of an input field: the colours of its gradient (start to end) and the ones it takes
 * when focused, in error, disabled and hovered (ARGB; null where not set).
 */
data class BorderStyle(
    val startColor: Long? = null,
    val endColor: Long? = null,
    val focusColor: Long = 0L,
    val errorColor: Long = 0L,
    val disabledColor: Long = 0L,
    val hoverColor: Long = 0L,
)
