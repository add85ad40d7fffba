package app.ui.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import app.ui.theme.ThemeHost
import com.jalronex.application.R

/** The back arrow at a screen's top; a tap calls [onClick]. */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.testTag("back_button")) {
        Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = ThemeHost.colorsProvider.current.tint)
    }
}

/** [BackButton] under the name the payment OTP step calls it by. */
@Composable
fun NavigationBackButton(modifier: Modifier = Modifier, onClick: () -> Unit) = BackButton(modifier, onClick)

/** A borderless button labelled [text] in the link colour; a tap calls [onClick]. */
@Composable
fun LinkButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    TextButton(text = text, modifier = modifier, textColor = ThemeHost.colorsProvider.current.link, onClick = onClick)
