package navargs

/** The screens a [ScreenNavigator] shows, bottom to top; [mode] 1 replaces its whole stack with them. */
class ScreenStack(val mode: Int, val screens: Array<out Any>)
