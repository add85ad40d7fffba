package dp;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * The optimiser's name for the Kotlin runtime's KMutableCollection marker: it adds nothing to it.
 */
public interface b_2 extends KMutableCollection {
}
