package dp;

import kotlin.jvm.internal.markers.KMutableList;

/**
 * The optimiser's name for the Kotlin runtime's KMutableList marker: it adds nothing to it.
 */
public interface c_2 extends KMutableList {
}
