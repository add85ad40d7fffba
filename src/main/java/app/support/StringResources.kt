package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * Compose's string resources in the form that compiled composable bodies call them: with the
 * composer passed explicitly.
 */
object StringResources {

    /** The string of resource id, in the composition's configuration. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String =
        (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)

    /** The string of resource id formatted with args, in the composition's configuration. */
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        (@Composable { stringResource(id, *args) } as (Composer, Int) -> String)(composer, 0)
}
