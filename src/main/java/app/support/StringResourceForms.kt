package app.support

import androidx.compose.runtime.Composable

/** The string resource this id names, read in composition: `R.string.title.stringResource`. */
val Int.stringResource: String
    @Composable get() = androidx.compose.ui.res.stringResource(this)

/** The string resource [id] with [formatArgs] put into its placeholders. */
@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = androidx.compose.ui.res.stringResource(id, *formatArgs)
