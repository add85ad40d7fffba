/*
 * Base for keyed view-model creation extras; equality and hashing use only the map, so instances
 * of different subclasses with equal maps match.
 */
package app.viewmodel4

public abstract class CreationExtras internal constructor() {

    internal val map: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    public abstract operator fun get(key: ExtrasKey): Any?

    public final override fun equals(other: Any?) = map == (other as? CreationExtras)?.map

    public final override fun hashCode() = map.hashCode()

    public final override fun toString() = "CreationExtras(extras=$map)"
}
