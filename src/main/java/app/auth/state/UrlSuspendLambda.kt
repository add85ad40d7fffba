/*
 * Packs two suspending two-argument lambdas into one class, picked by variant: variant 0 opens the
 * browser state on a fixed url, and variant 1 submits the lambda's first argument to the view
 * model as a ChallengeViewState. Each call through create or invoke builds a fresh instance from
 * the captured fields. The work then happens in invokeSuspend, which finishes without suspending
 * and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.auth.state

import app.authentication.state.ChallengeViewState
import app.feature.n9.AuthChallengeViewModel
import browser.BrowserState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class UrlSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    // 0: opens a url in the browser state, 1: hands a view state to the view model
    val variant: Int
    val payload: Any?
    var scopeValue: Any? = null

    /**
     * Variant 1 leaves scopeValue null here; create or invoke fill it with the incoming first
     * argument before invokeSuspend casts it.
     */
    constructor(viewModel: AuthChallengeViewModel, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.variant = 1
        this.payload = viewModel
    }

    /**
     * Variant 0 captures both the state and the url, so create and invoke ignore their first
     * argument for it.
     */
    constructor(state: BrowserState, url: String, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.variant = 0
        this.scopeValue = state
        this.payload = url
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> UrlSuspendLambda(scopeValue as BrowserState, payload as String, completion)
            else -> {
                val lambda = UrlSuspendLambda(payload as AuthChallengeViewModel, completion)
                lambda.scopeValue = value
                lambda
            }
        }
    }

    /**
     * The second argument is the completion continuation, and the new instance runs at once with a
     * successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> UrlSuspendLambda(scopeValue as BrowserState, payload as String, completion as Continuation<*>)
                .invokeSuspend(Result.success(Unit))
            else -> {
                val lambda = UrlSuspendLambda(payload as AuthChallengeViewModel, completion as Continuation<*>)
                lambda.scopeValue = value
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // Rethrows a failed resumption before any browser state is changed.
                result.getOrThrow()
                val state = scopeValue as BrowserState
                val url = payload as String
                // The browser is marked open before the url is written.
                state.isOpen.value = true
                state.url.value = url
                return Unit
            }
            else -> {
                val viewState = scopeValue as ChallengeViewState
                result.getOrThrow()
                (payload as AuthChallengeViewModel).viewStates.submit(viewState)
                return Unit
            }
        }
    }
}
