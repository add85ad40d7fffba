package component.state

import M0.b_2
import M0.f0_2
import M0.n0_2

/**
 * The state of the InputField.
 */
data class InputFieldState(
    val text: f0_2<String>,
    val maxLength: f0_2<Int?>,
    val leadingIcon: Function2<*, *, *>?,
    val trailingIcon: Function2<*, *, *>?,
    val isError: f0_2<Boolean>
) {
    /**
     * Text starts from "" and isError from false; a null maxLength is replaced by a holder of
     * null.
     */
    constructor(
        maxLength: n0_2<Int?>? = null,
        leadingIcon: Function2<*, *, *>? = null,
        trailingIcon: Function2<*, *, *>? = null
    ) : this(
        text = b_2.t(""),
        maxLength = maxLength ?: b_2.t(null),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = b_2.t(false)
    )
}
