package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.brivotor.TioFoundData
import app.draw.ResourceId

/**
 * The screen of a found hunt item: its picture, title and description on the catch screen, the
 * reward when there is one, and the "event has finished" note when the hunt is over. The button
 * runs [onClick].
 */
@Composable
fun TioFoundContent(
    data: TioFoundData,
    eventOverMessageRes: Int?,
    onClick: () -> Unit,
) {
    showCatchScreen(
        title = stringResource(data.titleRes),
        subtitle = eventOverMessageRes?.let { stringResource(it) },
        image = ResourceId(data.imageRes),
        description = AnnotatedString(stringResource(data.descriptionRes)),
        rewardTitle = data.reward?.let { stringResource(2131887744) },
        rewardValue = data.reward,
        buttonTitle = stringResource(data.buttonRes),
        onButtonClick = onClick,
    )
}
