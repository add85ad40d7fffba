package app.ui.fields2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * One cell of the one-time code field (OtpFieldContent): a bordered box, outlined in the primary
 * colour while [isHighlighted] (it holds a digit or is the next to fill); a placeholder cell shows
 * nothing.
 */
@Composable
internal fun NumberBox(
    modifier: Modifier,
    isPlaceholder: Boolean,
    isHighlighted: Boolean,
    content: @Composable () -> Unit = {},
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .size(width = 40.dp, height = 48.dp)
            .border(1.dp, if (isHighlighted) colors.primary else colors.divider, shape)
            .background(colors.surface, shape),
        contentAlignment = Alignment.Center,
    ) {
        if (!isPlaceholder) content()
    }
}

/** A cell's digit, or the cursor mark in the next cell to fill. */
@Composable
internal fun CharacterDisplay(showCursor: Boolean, character: Char?) {
    when {
        character != null -> Text(text = character.toString(), style = LocalAppTypography.current.title40)
        showCursor -> Box(Modifier.size(width = 2.dp, height = 24.dp).background(LocalAppColors.current.primary))
    }
}
