package actions

import app.support.createComponentContext
import app.ui.theme.ComposableContent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import paymentoptions.NoDestination

/**
 * The payment options screen's child stack, on the activity's component context and its stack
 * navigation: each entry's screen comes from the activity's createChild. Not saved: the activity
 * sets its destinations on every creation.
 */
class ActionDispatcher(activity: PaymentOptionsActivity) {
    val childStack: Value<ChildStack<Any, ComposableContent>> =
        activity.createComponentContext().childStack(
            source = activity.dispatcher,
            serializer = null,
            initialStack = { listOf<Any>(NoDestination) },
            handleBackButton = true,
            childFactory = activity::createChild,
        )
}
