/*
 * Marker interface joining java.util.List with Kotlin's read-only collection marker, adding no
 * members.
 */
package app.collect;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Collection;
import java.util.List;

public interface KeyedList extends List, Collection, KMappedMarker {
}
