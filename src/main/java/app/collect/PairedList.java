/*
 * Types a java.util.List as Kotlin's mutable list and mutable collection, declaring no members of
 * its own.
 */
package app.collect;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableList;
import java.util.Collection;
import java.util.List;

public interface PairedList extends List, Collection, KMutableCollection, KMutableList {
}
