package layout

/** A run of [count] items from [start] to [end] and the [items] in it (WrapperAdapter(18) starts one empty). */
data class RangeList(val start: Int, val end: Int, val count: Int, val items: List<Any?>)
