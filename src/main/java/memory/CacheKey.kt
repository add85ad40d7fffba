package memory

/** The key of a cached bitmap: the request's key and the extras that tell its variants apart. */
data class CacheKey(val key: String, val extras: Map<String, String> = emptyMap())
