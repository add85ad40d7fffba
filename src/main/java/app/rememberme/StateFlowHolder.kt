/*
 * Owners write through stateFlow, and readers get a read-only StateFlow view.
 */
package app.rememberme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowHolder<T>(val stateFlow: MutableStateFlow<T>) {

    val stateFlowView: StateFlow<T> = stateFlow.asStateFlow()

}
