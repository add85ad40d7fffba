package app.callback

/** The callback that TaggedHolder's getCallback() names (it never returns one). */
interface Callback
