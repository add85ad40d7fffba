package app.evnelor

import app.state.BaseState

import ui.widgets.TextProvider

/**
 * Screen state that carries only the title text.
 */
data class EvneLorState(
    val title: TextProvider
) : BaseState() {
    /**
     * The screens' view-model factory's form (kind 1): the title is the third value; the others
     * (wallet, amounts and rows of the deposit start) are not shown by this screen.
     */
    constructor(
        wallet: Any?,
        amount: String,
        title: app.keyboard.TextResolver,
        currency: Any?,
        limits: Any?,
        fee: Any?,
        error: Any?,
        rows: List<Any?>,
    ) : this(TextProvider { title })
}
