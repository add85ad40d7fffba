package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * String resources for the compiled composable bodies, which read the composition's locals through
 * their composer: the same text as Compose's stringResource, and it follows configuration changes.
 */
object StringResources {
    /** The text of string resource [id]. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** [stringResource] under its other name. */
    @JvmStatic
    fun string(composer: Composer, id: Int): String = stringResource(composer, id)

    /** The text of string resource [id] with [args] filled in. */
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *args)
    }

    /** The text of string resource [id], read from a composable. */
    @Composable
    fun get(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The text of string resource [id], read from a composable. */
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}

/** String resources as the wallet screens read them from their composables. */
object AppStrings {
    /** The text of string resource [id]. */
    @Composable
    fun string(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The text of string resource [id] with [args] filled in. */
    @Composable
    fun string(id: Int, vararg args: Any): String = androidx.compose.ui.res.stringResource(id, *args)
}
