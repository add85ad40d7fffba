package app.support

import androidx.compose.runtime.Composable

/** The app's string [id] in the current locale, as the sign-in screens read it. */
@Composable
fun appStringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
