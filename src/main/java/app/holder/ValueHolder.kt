package app.holder

/** One value handed on to the coroutines that read it (the wallet list's loaders get their repository in it). */
open class ValueHolder<T>(val value: T)
