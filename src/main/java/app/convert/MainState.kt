package app.convert

import app.state.BaseState

/**
 * tiosCollected is null whenever TioProgressReducer hides the progress text.
 */
data class MainState(
	val initials: String,
	val toolbarTitleState: ToolbarTitleState,
	val isToolbarOrangeDotVisible: Boolean,
	val isTioEvent: Boolean,
	val tiosCollected: String?,
	val isTioSemitransparent: Boolean,
	val isSwapInNavBar: Boolean,
	val isSwapWillBeBackSoon: Boolean,
) : BaseState()
