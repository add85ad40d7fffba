package app.config

/** The app's build flavors: the development build (it offers more languages) and the production one. */
enum class AppFlavor { DEV, PROD }
