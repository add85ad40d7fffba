package app.util

/**
 * The password feature's module (app.di.PasswordFeatureComponent is built with one). It holds no
 * state: the factories it is handed build each binding.
 */
interface AvatarObserver
