package state

import app.ui.result.AuthRoute
import app.ui.result.Initial
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.jalronex.application.ui.auth.AuthActivity
import kotlinx.serialization.KSerializer

/**
 * The auth screen's stack of steps, built on the activity's step navigation: each route gets its
 * step component from AuthSteps, and the stack is saved with the routes' serializer.
 */
object ViewStates {
    @Suppress("UNCHECKED_CAST")
    fun viewState(activity: AuthActivity): Value<ChildStack<AuthRoute, Any>> =
        activity.defaultComponentContext().childStack(
            source = activity.navigation,
            serializer = AuthRoute.Companion.serializer() as KSerializer<AuthRoute>,
            initialConfiguration = Initial.INSTANCE,
            handleBackButton = true,
            childFactory = { route, context -> AuthSteps.create(activity, route, context) },
        )
}

/** The route of a step in the stack. */
val <C : Any, T : Any> Child.Created<C, T>.route: C
    get() = configuration

/** The component of a step in the stack. */
val <C : Any, T : Any> Child.Created<C, T>.component: T
    get() = instance

/** Calls [observer] with the current value and with every later one. */
fun <T : Any> Value<T>.observe(observer: (T) -> Unit) {
    subscribe(observer)
}
