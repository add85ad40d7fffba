package host

/** The host whose lifecycle a screen's handlers observe. */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
