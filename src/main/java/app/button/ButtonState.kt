/*
 * Holds a button's text, its loading and clickable flags, and optional colors.
 */
package app.button

data class ButtonState(

    val text: String,
    val isLoading: Boolean,

    val backgroundColor: Int?,
    val textColor: Int?,
    val loadingColor: Int?,

    val isClickable: Boolean

)
