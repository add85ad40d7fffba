/*
 * One bottom-bar tab: the MainTab it stands for, its label and icon.
 */
package navbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.convert.MainTab

data class ComposeNavBarItem(
    val menuId: MainTab,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
)
