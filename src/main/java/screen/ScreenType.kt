package screen

/** Which auth step a component is. */
enum class ScreenType {
    AUTH_PASSWORD,
}
