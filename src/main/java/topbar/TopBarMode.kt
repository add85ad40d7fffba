package topbar

/** The toolbar a step screen (component.BaseScreenComponent) shows: the code-entry step's. */
enum class TopBarMode {
    ENTER_CODE,
}
