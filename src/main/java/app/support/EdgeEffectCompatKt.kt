package app.support

import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeHost
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.RectangleShape
import kotlin.jvm.functions.Function3

@Composable
fun EdgeEffectIcon(modifier: Modifier = Modifier) {
    val color = ThemeHost.colorsProvider.current.background
    Spacer(
        modifier.fillMaxWidth(1.0f).height(Dp(1f))
            .background(color, RectangleShape)
    )
}

@Composable
fun EdgeEffectIconWrapper(modifier: Modifier = Modifier) = EdgeEffectIcon(modifier)

fun EdgeEffect.getDistanceCompat(): Float {
    // EdgeEffect.getDistance exists from API 31, so earlier versions report a distance of 0.
    return if (Build.VERSION.SDK_INT >= 31) distance
    else 0f
}

fun EdgeEffect.onPullDistanceCompat(deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return onPullDistance(deltaDistance, displacement)
    }
    // Before API 31 the full requested delta is returned.
    onPull(deltaDistance, displacement)
    return deltaDistance
}

/** [EdgeEffectIcon] (the 1dp rule) for the compiled bodies. */
object EdgeEffectIcon {
    @JvmStatic
    fun Content(composer: Composer, changed: Int) {
        (@Composable { app.support.EdgeEffectIcon() } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** This file's composables in the form the compiled exchange form calls them. */
object EdgeEffectCompatKt {
    /** [app.support.EdgeEffectIcon] in [modifier] (left at Modifier when bit 0 of [defaults] is set). */
    @JvmStatic
    fun EdgeEffectIcon(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val used = if (defaults and 1 != 0) Modifier else modifier
        (@Composable { app.support.EdgeEffectIcon(used) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
