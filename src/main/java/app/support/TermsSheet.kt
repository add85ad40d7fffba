/*
 * Lays out a single column: header row with a close icon, title, scrollable agreement text,
 * acceptance row, confirm button. The sheet keeps no state of its own: the caller owns isAccepted
 * and must flip it when onCheckedChange fires, and the confirm button follows that value. Test
 * tags for the close icon, title, content and confirm button come from tags.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.state.TermsSheetTags
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/**
 * A sheet that asks to accept an agreement: its [header] and close button, the [title], the
 * agreement's [content] (a link in it, an annotation tagged "URL", goes to [onLinkClick]), the
 * acceptance checkbox with its [description], and the confirm button, enabled once accepted.
 */
@Suppress("DEPRECATION")
@Composable
fun TermsSheet(
    header: String,
    title: String,
    content: AnnotatedString,
    description: String,
    confirmButtonText: String,
    isAccepted: Boolean,
    tags: TermsSheetTags,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCheckedChange: () -> Unit,
    onClick: () -> Unit,
) {
    // Colours and type styles are read once from the composition locals and shared by every child
    // below.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the header take the spare width, so the close icon sits at the row's
            // right end.
            AppText(text = header, modifier = Modifier.weight(1f), style = typography.caption14, color = colors.onSurface)
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp).testTag(tags.closeButton).noRippleClickable(onCloseClick),
                tint = colors.onBackground,
            )
        }
        AppText(
            text = title,
            modifier = Modifier.padding(top = 12.dp).testTag(tags.title),
            style = typography.title40,
            color = colors.onBackground,
        )
        // weight(1f, fill = false) caps a long agreement at the height left over and makes it
        // scroll, so the checkbox row and button stay on screen; a short text keeps its own
        // height. A tap opens only a "URL" annotation covering the tapped offset (the first one,
        // if several); taps elsewhere do nothing.
        ClickableText(
            text = content,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState())
                .testTag(tags.content),
            style = typography.body16.copy(color = colors.onBackground),
            onClick = { offset ->
                content.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
            },
        )
        // The whole row toggles, and the checkbox drops the new value it is given and calls the
        // same callback, so both report a plain toggle.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).noRippleClickable(onCheckedChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isAccepted, onCheckedChange = { onCheckedChange() })
            AppText(text = description, style = typography.body16, color = colors.onBackground)
        }
        // Stays disabled until isAccepted is true.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(tags.confirmButton),
            text = confirmButtonText,
            color = colors.buttons.primary,
            enabled = isAccepted,
            onClick = onClick,
        )
    }
}
