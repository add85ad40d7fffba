/*
 * Click action for the password screen: CONTINUE sends ContinueClickedEvent through the owner
 * fragment, while CANCEL skips events and calls the owner's listener directly.
 */
package app.events11

class PasswordEnterClickHandler(private val owner: PasswordEnterFragment, private val type: ClickType) : Function0<Unit> {
    enum class ClickType {
        CONTINUE, CANCEL
    }
    override fun invoke() {
        when (type) {
            ClickType.CONTINUE -> {
                owner.sendEvent(ContinueButtonEvent.ContinueClickedEvent)
            }
            ClickType.CANCEL -> {
                owner.listener.onContinueClicked()
            }
        }
    }
}
