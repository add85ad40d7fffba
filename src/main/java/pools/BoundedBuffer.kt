package pools

/** A buffer that holds at most [capacity] items (WrapperAdapter(Int)'s default value holds one of 6). */
class BoundedBuffer(val capacity: Int)
