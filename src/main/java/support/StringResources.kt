package support

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The form the wallet selection sheet reads its texts in: Compose's stringResource.
 */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)
}
