package app.di

/* The pin (passcode setup) step's names for its graph level: the auth level's pin holder and its component. */

/** The auth level's pin holder (AuthComponentHolder.pinHolder). */
typealias AuthComponentProvider = app.parentlink.ChildStateFactory

/** The pin step's graph level. */
typealias AuthPasscodeComponentImpl = ParentComponent

/** The pin step's component, built on first use. */
fun app.parentlink.ChildStateFactory.authPasscodeComponent(): Any = getComponent()
