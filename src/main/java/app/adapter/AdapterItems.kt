package app.adapter

/** The items a list showed before an update and the ones it shows after it. */
class AdapterItems {
    var oldItems: List<Any> = emptyList()
    var newItems: List<Any> = emptyList()
}
