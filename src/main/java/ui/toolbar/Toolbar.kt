package ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's title bar ([TopBar]) with its back arrow calling [onBack], in the form the invite screen calls it. */
@Composable
fun Toolbar(title: String, showDivider: Boolean = true, onBack: (() -> Unit)? = null, modifier: Modifier = Modifier) =
    TopBar(modifier = modifier, title = title, showDivider = showDivider, onBackClick = onBack)

/** [TopBar] with its back arrow calling [onBackPressed]. */
@Composable
fun TopBar(modifier: Modifier, title: String, onBackPressed: () -> Unit) = TopBar(modifier = modifier, title = title, onBackClick = onBackPressed)
