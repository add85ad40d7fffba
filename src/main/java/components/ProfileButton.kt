package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.support.AppImage
import app.support.StateScreenKt
import app.support.appClickable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** The user's picture in the top bar: an image source. */
typealias ProfilePicture = StateScreenKt

/**
 * The top bar's round profile button: the user's [icon] when there is one, else [label] (e.g. the
 * initials); a tap calls [onClick] when one is given.
 */
@Composable
fun ProfileButton(modifier: Modifier, label: String?, icon: ProfilePicture?, onClick: (() -> Unit)?) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.surface)
            .then(if (onClick != null) Modifier.appClickable(onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        if (icon != null) {
            AppImage(icon, Modifier.fillMaxSize())
        } else if (label != null) {
            Text(label, style = LocalAppTypography.current.label14, color = LocalAppColors.current.onSurface)
        }
    }
}
