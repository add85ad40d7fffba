package app.sheet2

import Fq.U_2
import Fq.z_2
import app.config.BoundCallbackAdapter
import app.ui.fragments.TransformingFlow
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.CoroutineScope

class BindStateCollector(
    private val fragment: BaseMviFragment,
    private val mapper: (Any?) -> Any?,
    private val onChange: (Any?) -> Any?
) {
    /**
     * Must be set before collect() runs; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var value: CoroutineScope

    suspend fun collect() {
        val stateFlow = fragment.viewModel.state
        // Each state is passed through mapper before reaching onChange.
        val transformedFlow = z_2.o(
            TransformingFlow(stateFlow, mapper, 1)
        )
        z_2.B(
            U_2(1, transformedFlow, BoundCallbackAdapter(2, onChange, q_2::class.java, "suspendConversion1", "bindState\$lambda\$1\$suspendConversion1(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8)),
            value
        )
    }
}
