package app.body

/** The body that TaggedHolder's getBody() names (it never returns one). */
interface Body
