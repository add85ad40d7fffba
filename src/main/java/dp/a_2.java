package dp;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The optimiser's name for the Kotlin runtime's KMappedMarker, which marks a read-only Kotlin
 * collection or iterator: it adds nothing to it.
 */
public interface a_2 extends KMappedMarker {
}
