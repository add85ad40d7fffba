/*
 * Shows the recurring-buy action button whose variant is held in buyProgressState and updated by
 * NotifyMeCoroutine, which a LaunchedEffect restarts for each new NotifyMeState. Animation draws a
 * blank, coloured button with a Lottie animation centred over it. The file also filters trading
 * pairs against exchange filters, and settles a TaskCompletionSource from a Status, either
 * strictly or with try semantics.
 */
package app.support

import androidx.compose.ui.res.stringResource

import app.ui.theme.LocalAppColors

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.exchange9.TradingPair
import app.colors.VengaColors
import app.events7.NotifyMeButton
import app.events7.NotifyMeCoroutine
import app.ui.notify.NotifyMeState
import app.ui.button.AnimatedButton
import app.ui.button.LabeledButton
import colorprovider.LocalColors
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import y1.t0_2

@Composable
internal fun renderZenriRexButtons(
    state: NotifyMeState,
    onNotifyMeClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // remember has no key, so this flag is computed on the first composition only; a later state
    // value does not change it, though the effect below still receives it.
    val isNotifyMe = remember { state == NotifyMeState.NotifyMe }
    // The first variant is NotifyMe or Done, based on the flag. After that, the coroutine writes
    // the variant and the when below reads it.
    val buyProgressState: MutableState<NotifyMeButton> = remember {
        mutableStateOf(if (isNotifyMe) NotifyMeButton.NotifyMe else NotifyMeButton.Done)
    }
    val feedback = t0_2.l.current

    // Keyed on state: each new state cancels the running NotifyMeCoroutine and starts a new one
    // with the same state holder.
    LaunchedEffect(state) {
        NotifyMeCoroutine(
            state = state,
            isNotifyMe = isNotifyMe,
            feedback = feedback,
            buyProgressState = buyProgressState,
        )
    }

    when (buyProgressState.value) {
        NotifyMeButton.NotifyMe -> LabeledButton(
            text = stringResource(R.string.recurring_buy_notify_me),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .testTag("recurring_buy_notify_me"),
            onClick = { onNotifyMeClick() },
        )
        // enabled is !isNotifyMe, so if the first composition saw NotifyMe, the Done button stays
        // disabled for the life of this composition.
        NotifyMeButton.Done -> AnimatedButton(
            text = stringResource(R.string.recurring_buy_done),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .testTag("recurring_buy_done"),
            mainColor = (LocalAppColors.current as VengaColors).buttonColor.main,
            animated = true,
            enabled = !isNotifyMe,
            onClick = { onDoneClick() },
        )
        // The NotifiedSoon variant has an empty onClick, so taps do nothing.
        NotifyMeButton.NotifiedSoon -> AnimatedButton(
            text = stringResource(R.string.recurring_buy_notified_soon),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .testTag("recurring_buy_notified_soon"),
            mainColor = (LocalAppColors.current as VengaColors).buttonColor.main,
            onClick = { },
        )
        NotifyMeButton.OrderAnimation -> Animation()
    }
}

@Composable
fun Animation() {
    // Box stacks its children: the empty-text button keeps the usual size, padding and colour, and
    // the animation is centred on top of it.
    Box() {
        LabeledButton(
            text = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .testTag("recurring_buy_animation"),
            backgroundColor = (LocalAppColors.current as VengaColors).buttonColor.main,
            onClick = { },
        )
        LottieAnimation(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Keeps, in their input order, pairs that reverse some EXCHANGE filter. For example, a filter with
 * source USD and target EUR keeps a pair whose currencyFrom is EUR and currencyTo is USD.
 */
internal fun Collection<ExchangeFilterTradingPair>.filterTradingPairs(
    pairs: List<TradingPair>,
): ArrayList<TradingPair> {
    val result = ArrayList<TradingPair>()
    for (item in pairs) {
        val exchanged = filter { it.operationType == ExchangeOperationType.EXCHANGE }
        // With no EXCHANGE filters, every pair is skipped and the result is empty.
        if (exchanged.isEmpty()) continue
        for (filterItem in exchanged) {
            if (item.currencyTo.systemCode == filterItem.sourceCurrencyCode &&
                item.currencyFrom.systemCode == filterItem.targetCurrencyCode
            ) {
                result.add(item)
                // break stops at the first matching filter, so each pair is added at most once.
                break
            }
        }
    }
    return result
}

fun <TResult> setResultOrApiException(status: Status, result: TResult, taskSource: TaskCompletionSource<TResult>) {
    // Any statusCode of zero or below counts as success. A positive code becomes an ApiException
    // built from the status. setResult and setException throw if the task is already complete.
    if (status.statusCode <= 0) {
        taskSource.setResult(result)
        return
    }
    taskSource.setException(ApiExceptionUtil.fromStatus(status))
}

/**
 * Same mapping as setResultOrApiException, but the try variants leave an already-completed task
 * untouched, and their Boolean return value is discarded.
 */
fun <TResult> trySetResultOrApiException(status: Status, result: TResult, taskSource: TaskCompletionSource<TResult>) {
    if (status.statusCode <= 0) {
        taskSource.trySetResult(result)
        return
    }
    taskSource.trySetException(ApiExceptionUtil.fromStatus(status))
}
