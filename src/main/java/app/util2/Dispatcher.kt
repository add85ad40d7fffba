package app.util2

/** The dispatcher that TaggedHolder's getDispatcher() names (it never returns one). */
interface Dispatcher
