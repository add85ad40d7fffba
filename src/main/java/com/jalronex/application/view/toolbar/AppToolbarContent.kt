package com.jalronex.application.view.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeHost
import com.jalronex.application.R

/**
 * The Compose form of [AppToolbar]: [title] centred in a 56dp bar, with a back arrow on the left
 * when a back action is given and [showNavigationIcon] is set ([onBackClick]; [onNavigationClick]
 * and [onBack] are the same action under the names other screens give it), the title in [titleStyle].
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    onBack: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = onBack,
    onBackClick: (() -> Unit)? = onNavigationClick,
    titleStyle: TextStyle = ThemeHost.typographyProvider.current.label14,
    showNavigationIcon: Boolean = true,
) {
    Box(modifier = modifier.fillMaxWidth().height(56.dp)) {
        if (onBackClick != null && showNavigationIcon) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 4.dp).testTag("back_button"),
            ) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp).testTag("toolbar_title"),
            style = titleStyle,
            color = ThemeHost.colorsProvider.current.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
