package app.collect;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Collection;

/**
 * KeyedList already brings Collection and KMappedMarker, so repeating them adds no members.
 */
public interface IndexedList extends KeyedList, Collection, KMappedMarker {
}
