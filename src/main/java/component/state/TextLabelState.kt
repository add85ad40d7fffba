package component.state

import M0.b_2
import M0.f0_2

data class TextLabelState(
    val text: f0_2<String>,
    val textId: f0_2<Int?>,
    val isVisible: f0_2<Boolean>
) {
    /**
     * A null text falls back to ""; textId starts null and the label hidden.
     */
    constructor(text: f0_2<String>? = null) : this(
        text = text ?: b_2.t(""),
        textId = b_2.t(null),
        isVisible = b_2.t(false)
    )
}
