package app.ui.initialstate

// Callback that ignores both lists; every kind behaves the same.
class UnusedListPairAction(val kind: Int) : (List<*>, List<*>) -> Unit {
    /**
     * Returns Unit for any input, empty lists included, whatever kind holds.
     */
    override fun invoke(first: List<*>, second: List<*>) = Unit
}
