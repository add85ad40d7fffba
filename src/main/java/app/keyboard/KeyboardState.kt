package app.keyboard

/** Whether the soft keyboard covers the screen; KeyboardVisibilityListener switches on the ordinal (OPENED first). */
enum class KeyboardState {
    OPENED,
    CLOSED,
}
