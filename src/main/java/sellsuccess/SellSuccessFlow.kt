package sellsuccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource
import app.design.CardGradient
import app.design.CardPattern
import app.design.ResultCard
import app.support.createComponentContext
import app.ui.initialstate.ExchangeSuccess
import app.ui.initialstate.Initial
import app.ui.initialstate.InitialState
import app.ui.initialstate.WithdrawalSuccess
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.jalronex.application.R
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity
import kotlinx.serialization.KSerializer

/** The sell success flow's stack entries (their serial names are SellSuccessActivity.ChildConfig's). */
typealias ChildConfig = InitialState

/**
 * The sell success flow's stack on the activity's component context and router: it starts at
 * [Initial] (nothing shown) and is kept across process death with the entries' serializer; each
 * entry is its own screen's data.
 */
@Suppress("UNCHECKED_CAST")
fun createSuccessData(activity: SellSuccessActivity): Value<ChildStack<InitialState, InitialState>> =
    activity.createComponentContext().childStack(
        source = activity.router,
        serializer = InitialState.Companion.serializer() as KSerializer<InitialState>,
        initialConfiguration = Initial.INSTANCE,
        handleBackButton = true,
    ) { config, _ -> config }

/**
 * The top screen of [successData]: a finished exchange or withdrawal shows the result card whose
 * button ([onOkClick]) closes the flow; the initial entry shows nothing.
 */
@Composable
fun SellSuccessScreen(successData: Value<ChildStack<InitialState, InitialState>>, onOkClick: () -> Unit) {
    val stack by successData.subscribeAsState()
    val (gradient, pattern) = when (stack.active.instance) {
        is ExchangeSuccess -> CardGradient.ORANGE_AND_ORANGE_3 to CardPattern.RADIAL_BUBBLES
        is WithdrawalSuccess -> CardGradient.PINK_AND_PINK to CardPattern.DIAGONAL_STEPS
        else -> return
    }
    ResultCard(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.result_operation_succeeded_title),
        description = stringResource(R.string.result_operation_succeeded_text),
        button = stringResource(R.string.result_done),
        gradient = gradient,
        pattern = pattern,
        onAction = onOkClick,
    )
}
