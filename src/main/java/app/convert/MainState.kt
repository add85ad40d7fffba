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
) : BaseState() {

	/**
	 * The dashboard view model's copy form, by its own names: the swap flag, trading pairs (none
	 * means swap will be back soon), the name dot, the initials, the tio banner, and the tio
	 * progress as (event active, event finished, collected count), reduced as TioProgressReducer
	 * does. The hunt's own active flag has no field here: the banner follows isTioEventVisible.
	 */
	fun copy(
		toolbarTitleState: ToolbarTitleState = this.toolbarTitleState,
		showChangeNameDot: Boolean = isToolbarOrangeDotVisible,
		userInitials: String = initials,
		isTioEventVisible: Boolean = isTioEvent,
		isSwapInNavBarEnabled: Boolean = isSwapInNavBar,
		hasCryptoToCryptoTradingPairs: Boolean = !isSwapWillBeBackSoon,
		isTreasureHuntActive: Boolean = isTioEvent,
		tioProgress: Triple<Boolean, Boolean, Int>? = null,
	): MainState {
		val state = MainState(
			userInitials,
			toolbarTitleState,
			showChangeNameDot,
			isTioEventVisible,
			tiosCollected,
			isTioSemitransparent,
			isSwapInNavBarEnabled,
			!hasCryptoToCryptoTradingPairs,
		)
		return tioProgress?.let { (isEventActive, isFinished, collectedCount) ->
			TioProgressReducer(collectedCount, isEventActive, !isFinished).invoke(state) as MainState
		} ?: state
	}
}
