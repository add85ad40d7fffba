package app.support2

/** The extras maps of the image memory cache's keys and values ([image.cache.ImageRequestKey]). */
object MapCopier {

    /**
     * A read-only copy of [map] in its order, so a key's equality and hash stay as they were made,
     * whatever the caller later does to its own map.
     */
    fun copy(map: Map<String, Any?>): Map<String, Any?> = when (map.size) {
        0 -> emptyMap()
        else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
    }
}
