package ui.toolbar

import androidx.compose.runtime.Composable

/** A titled bar whose back button leaves the screen ([onBackAndClose]). */
@Composable
fun TopBar(title: String, onBackAndClose: () -> Any?) = TopBar(title = title, onBackClick = { onBackAndClose() })

/** An untitled bar whose back button calls [onBackPressed]. */
@Composable
fun TopBar(modifier: androidx.compose.ui.Modifier, onBackPressed: () -> Unit) =
    TopBar(modifier = modifier, title = "", onBackClick = onBackPressed)

/** An untitled bar whose back button calls [onBackClicked] (the withdrawal form's call). */
@Composable
fun TopBar(onBackClicked: () -> Unit) =
    TopBar(modifier = androidx.compose.ui.Modifier, title = "", onBackClick = onBackClicked)
