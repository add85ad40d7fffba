/*
 * Maps the fragment view model's state flow and calls onChange only when the mapped value changes:
 * mapped A, A, B gives two calls, for A and B.
 */
package app.sheet2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.fragments.TransformingFlow
import kotlinx.coroutines.CoroutineScope

class BindStateCollector(
    private val fragment: BaseMviFragment,
    private val mapper: (Any?) -> Any?,
    private val onChange: (Any?) -> Any?
) {
    lateinit var value: CoroutineScope

    suspend fun collect() {
        val stateFlow = fragment.getViewModel().stateFlow
        val transformedFlow = (
            TransformingFlow(stateFlow, mapper, 1) as Flow<Any?>
        ).distinctUntilChanged()
        // The lateinit value must be assigned first; launchIn starts the job without suspending.
        transformedFlow.onEach { onChange(it) }.launchIn(
            value
        )
    }
}
