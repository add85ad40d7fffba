package app.payment3

import app.state.BaseState
import com.garvatro.components.interfaces.api.BaseComponent

/**
 * The card payment screen's state: the Checkout component it shows once the SDK is set up. It
 * starts empty (`Err(null)`), and is emptied again before each status poll; while empty the
 * screen shows its spinner.
 */
data class Err(val holder: BaseComponent?) : BaseState() {
    /** The payment screen's name for [holder]. */
    val content: BaseComponent? get() = holder
}
