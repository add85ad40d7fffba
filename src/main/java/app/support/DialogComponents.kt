/*
 * Small Compose helpers for dialog layout: one spacer takes a weighted share of a row's leftover
 * space, another has a fixed size, and a reward dialog turns a multi-line string resource into
 * styled text. The dialog passes that text, with other string and drawable resources, to
 * showCatchScreen.
 */
@file:JvmName("DialogComponents")

package app.support

import com.jalronex.application.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.draw.ResourceId
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScopeInstance

/**
 * The weight modifier comes from RowScopeInstance, so this spacer can be called without a RowScope
 * receiver. A weight of 1 takes the share of space that unweighted siblings leave.
 */
@Composable
fun WeightSpacer(fill: Boolean = true) {
    // The weight always fills the remaining space.
    Spacer(with(RowScopeInstance) { Modifier.weight(1.0f, true) })
}

@Composable
fun FixedSpacer(width: Float = 0f, height: Float = 0f) {
    // Both floats are read as dp. An axis left at its default of 0 gets no size.
    Spacer(Modifier.size(Dp(width), Dp(height)))
}

/** [FixedSpacer] for callers that give the sizes in Dp. */
@Composable
fun FixedSpacer(width: Dp = 0.dp, height: Dp = 0.dp) = FixedSpacer(width.value, height.value)

@Composable
fun RewardDialog(reward: String, onButtonClick: () -> Unit) {
    // Newlines are turned into <br> because HTML parsing treats raw newlines as plain whitespace.
    // For example, "a\nb" becomes "a<br>b", which fromHtml shows on two lines.
    val htmlText = stringResource(R.string.need_sign_dialog_text).replace("\n", "<br>")
    val parsedText = AnnotatedString.fromHtml(htmlText)

    // All arguments are positional, so their order must match the parameter order of
    // showCatchScreen. The reward and the click callback are passed on unchanged.
    showCatchScreen(
        stringResource(R.string.dialog_reward),
        stringResource(R.string.sms),
        ResourceId(R.drawable.smile_svgrepo_com),
        parsedText,
        stringResource(R.string.remind_me_later),
        reward,
        stringResource(R.string.try_and_receive),
        170f,
        onButtonClick
    )
}
