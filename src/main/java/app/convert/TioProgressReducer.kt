/*
 * Reducer that sets the tio counter and dimming on a MainState. An inactive event dims the banner,
 * and an active one with progress shows the count over 6, so 4 gives 4/6.
 */
package app.convert

class TioProgressReducer(
	val collectedCount: Int,
	val isActive: Boolean,
	val showProgress: Boolean,
) : Function1<Any?, Any?> {
	override fun invoke(mainState: Any?): Any? {
		val mainState = (mainState as MainState)
		val isTioSemitransparent = !isActive
		val text = if (isActive && showProgress) {
			collectedCount
		} else {
			null
		}
		val tiosCollected = text?.let {
			"$text/6"
		}
		return mainState.copy(tiosCollected = tiosCollected, isTioSemitransparent = isTioSemitransparent)
	}
}
