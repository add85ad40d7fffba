package app.support

// Library code that R8 merged into DepositQrKt.kt (no project caller): kept verbatim, out of the build.


// Keeps the most specific member of each group of mutually overridable members;
// members that are not more specific than the chosen one are kept as well.
fun <H : Any> Collection<H>.selectMostSpecificInEachGroup(
    descriptorByHandle: (H) -> rp.b_2,
): Collection<H> {
    // Empty and single-element inputs are returned as the same instance, not a copy.
    if (size <= 1) {
        return this
    }
    val queue = LinkedList(this)
    val result: uq.i_2<H> = uq.l.f()
    while (queue.isNotEmpty()) {
        // first() does not remove the element. The loop only ends if the call below takes entries
        // out of queue, since nothing else here does.
        val next = queue.first()
        val conflicted: uq.i_2<H> = uq.l.f()
        val group = Xp.l.g(next, queue, descriptorByHandle) { conflicted.add(it) }
        // A lone member with no conflicts is kept directly, without the specificity pick.
        if (group.size == 1 && conflicted.isEmpty()) {
            result.add(group.single())
            continue
        }
        val mostSpecific = Xp.l.s(group, descriptorByHandle)
        val mostSpecificDescriptor = descriptorByHandle(mostSpecific)
        for (handle in group) {
            if (!Xp.l.k(mostSpecificDescriptor, descriptorByHandle(handle))) {
                conflicted.add(handle)
            }
        }
        // Conflicted members are added before the chosen one, so they come first in the result for
        // each group.
        if (conflicted.isNotEmpty()) {
            result.addAll(conflicted)
        }
        result.add(mostSpecific)
    }
    return result
}
