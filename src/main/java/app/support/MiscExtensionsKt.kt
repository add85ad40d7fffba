/*
 * Small helpers: a font family from a list of fonts, a back-press handler tied to a lifecycle
 * owner, and a text style with font padding turned on.
 */
package app.support

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.LifecycleOwner

internal fun combine(vararg fonts: Font) = FontFamily(fonts.asList())

fun OnBackPressedDispatcher.addBackCallback(
    lifecycleOwner: LifecycleOwner,
    onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    // The callback starts enabled and is removed when the owner is destroyed. The lambda runs with
    // the callback as receiver, so it can disable itself.
    addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    })
}

@Suppress("DEPRECATION")
public inline val TextStyle.withDefaultTextStyle: TextStyle
    get() =
        this.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
