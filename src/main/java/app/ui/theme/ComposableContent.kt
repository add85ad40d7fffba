package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Content that draws itself: a screen, a component or a part of one. As compiled, render takes
 * the composer and the caller's $changed value (the form that ContentSlot and the Java
 * implementations use).
 */
interface ComposableContent {
    @Composable
    fun render()
}

/**
 * The compiled call form of [ComposableContent.render]: the caller passes its composer and
 * $changed value. Its own JVM name, since render() itself compiles to render(Composer, int).
 */
@JvmName("renderCompiled")
fun ComposableContent.render(composer: Composer, changed: Int) {
    (@Composable { render() } as (Composer, Int) -> Unit)(composer, changed)
}
