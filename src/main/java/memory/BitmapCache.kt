package memory

import android.graphics.Bitmap

/** The image loader's strong memory cache. */
interface BitmapCache {
    fun lookup(key: CacheKey): CachedValue?

    fun store(presenter: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
