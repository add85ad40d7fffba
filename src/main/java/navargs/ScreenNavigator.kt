package navargs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.buy.success.BuySuccessComponent
import app.buy.success.ChildConfig
import app.buy.success.ChildConfigInitial
import app.buy.success.ChildConfigSuccess
import app.support.createComponentContext
import app.ui.fragments.BaseBindingActivity
import app.ui.theme.ComposableContent
import buysuccess.BuySuccessDetailsScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.value.Value

/**
 * A host activity's screen stack on Decompose; [kind] names the flow (1: the buy success flow,
 * whose screens are app.buy.success's ChildConfig). The stack lives in the activity's component
 * context, made when [Content] first shows; [navigate] before that sets the stack it starts with.
 */
class ScreenNavigator(val kind: Int) {
    private val navigation = StackNavigation<ChildConfig>()
    private var children: Value<ChildStack<ChildConfig, ComposableContent>>? = null
    private var initialStack: List<ChildConfig> = listOf(ChildConfigInitial)

    /** Shows [stack]'s screens in place of the current ones ([transition]: at once). */
    fun navigate(transition: Any, stack: ScreenStack) {
        val configs = stack.screens.map(::toConfig)
        if (children == null) initialStack = configs else navigation.navigate { configs }
    }

    /** The top screen of the stack. */
    @Composable
    fun Content() {
        val activity = LocalContext.current as BaseBindingActivity<*>
        val stack = remember(this) { children ?: createChildren(activity).also { children = it } }
        val current by stack.subscribeAsState()
        current.active.instance.render()
    }

    private fun createChildren(activity: BaseBindingActivity<*>): Value<ChildStack<ChildConfig, ComposableContent>> =
        activity.createComponentContext().childStack(
            source = navigation,
            serializer = null,
            initialStack = { initialStack },
            handleBackButton = true,
        ) { config, context -> createChild(config, context, activity) }

    private fun createChild(config: ChildConfig, context: ComponentContext, activity: BaseBindingActivity<*>): ComposableContent =
        when (config) {
            is ChildConfigSuccess -> BuySuccessComponent(
                context, activity, config.walletUuid, config.transactionUuid, config.isZenriRex, config.zenriRexFrequency,
            )
            else -> EmptyScreen
        }

    /** The stack entry of a flow screen: the success details show the bought transaction. */
    private fun toConfig(screen: Any): ChildConfig = when (screen) {
        is BuySuccessDetailsScreen -> ChildConfigSuccess(
            walletUuid = screen.walletUuid,
            transactionUuid = screen.transactionUuid,
            isZenriRex = screen.zenriRexFrequency != null,
            zenriRexFrequency = screen.zenriRexFrequency,
        )
        else -> ChildConfigInitial
    }

    /** The flow's first entry, before its screens are set: shows nothing. */
    private object EmptyScreen : ComposableContent {
        @Composable
        override fun render() = Unit
    }
}
