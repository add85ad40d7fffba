package app.pool

/** An item that TaggedHolder(5).recycle() gives back to its pool. */
interface PooledItem
