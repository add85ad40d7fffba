package app.collections

/** The value that TaggedHolder(13) starts with. */
class ValueStore
