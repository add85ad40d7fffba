package app.ui.theme

import androidx.compose.runtime.Composable

/**
 * Content that draws itself: a screen, a component or a part of one. As compiled, render takes
 * the composer and the caller's $changed value (the form that ContentSlot and the Java
 * implementations use).
 */
interface ComposableContent {
    @Composable
    fun render()
}
