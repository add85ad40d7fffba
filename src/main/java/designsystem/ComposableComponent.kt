package designsystem

import androidx.compose.runtime.Composable

/** A part of a screen (a step or a step's child) that draws itself. */
interface ComposableComponent {
    @Composable
    fun Phase()
}
