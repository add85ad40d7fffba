package invalidate

/** What WrapperAdapter(28) holds: the compat that invalidates several views together. */
class MultiViewInvalidateCompat
