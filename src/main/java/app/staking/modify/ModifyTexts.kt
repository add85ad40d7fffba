package app.staking.modify

import app.ui.buttons.ButtonStyle
import app.keyboard.StringResource
import app.state.BaseState

/**
 * The modify screen's texts for its mode (the view model's DataEvent step): the [title], the
 * total row's label ([totalLabel]), the continue button's text and style.
 */
class ModifyTexts(
    val title: Int,
    val totalLabel: Int,
    val actionButtonText: Int,
    val buttonStyle: ButtonStyle,
) : (BaseState) -> BaseState {
    override fun invoke(state: BaseState): BaseState = (state as ModifyStakingState).copy(
        titleProvider = StringResource(title),
        infoTitleProvider = StringResource(totalLabel),
        actionButtonText = actionButtonText,
        continueButtonMode = buttonStyle,
    )
}
