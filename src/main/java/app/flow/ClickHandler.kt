package app.flow

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository

/**
 * The remember-me component's click handler, built from the component's state repository and its
 * navigation-event repository. The screen that shows the component hands it the navigator to call
 * (RememberMeProvider sets it before each build of the component).
 */
class ClickHandler(
    val stateRepository: PrimitiveStateFlowRepository<*>,
    val eventRepository: PrimitiveSharedFlowRepository<*>,
) {
    var navigator: (() -> Any?)? = null
}
