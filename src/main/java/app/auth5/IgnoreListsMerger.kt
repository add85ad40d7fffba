package app.auth5

/**
 * Passed as onComplete; it takes the new and old stacks and ignores both.
 */
internal object IgnoreListsMerger : (List<Any>, List<Any>) -> Unit {
    override fun invoke(newList: List<Any>, oldList: List<Any>) {
        // The navigation result is not needed
    }
}
