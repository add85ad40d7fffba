/*
 * Adapts a suspending block that takes a TokenizationResult into a coroutine body with a two-step
 * state machine. invoke builds a fresh handler holding the result and runs it from label 0. Label
 * 0 calls the block once and returns either its value or the suspension marker. On resumption,
 * label 1 returns the value the handler was resumed with.
 */
package app.flow2

import com.garvatro.components.interfaces.model.TokenizationResult
import continuation.Resumption
import app.conversation.session.SuspendBlock
import kotlin.ResultKt
import suspension.SuspendMarker

class TokenizationResultHandler(
    @JvmField val block: Function2<TokenizationResult?, Resumption, Any?>,
    completion: Resumption,
    @JvmField val kind: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var capturedResult: Any? = null

    override fun create(
        value: Any?,
        completion: Resumption,
    ): Resumption {
        val handler = TokenizationResultHandler(block, completion, kind)
        handler.capturedResult = value
        return handler
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val result = p1 as TokenizationResult
        val completion = p2 as Resumption
        val handler = TokenizationResultHandler(block, completion, kind)
        handler.capturedResult = result
        return handler.invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val tokenizationResult = capturedResult as TokenizationResult?
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        var result = `$result`
        when (label) {
            0 -> {
                ResultKt.a(result)
                // Cleared before the block is called, so the handler no longer references the
                // result while the block runs or stays suspended.
                capturedResult = null
                label = 1
                result = block.invoke(tokenizationResult, this)
                if (result === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                ResultKt.a(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}
