package memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * Bitmaps held weakly, so the garbage collector may take them: what a strong cache that keeps
 * nothing hands its bitmaps to. Per key, the largest bitmap first.
 */
class WeakBitmapCache {
    private class Entry(bitmap: Bitmap, val extras: Map<String, Any>, val size: Int) {
        val bitmap = WeakReference(bitmap)
    }

    private val entries = HashMap<CacheKey, MutableList<Entry>>()

    @Synchronized
    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        val list = entries.getOrPut(key) { mutableListOf() }
        list.removeAll { it.bitmap.get() == null || it.bitmap.get() === bitmap }
        val at = list.indexOfFirst { it.size < size }.let { if (it < 0) list.size else it }
        list.add(at, Entry(bitmap, extras, size))
    }

    @Synchronized
    fun get(key: CacheKey): CachedValue? {
        val list = entries[key] ?: return null
        list.removeAll { it.bitmap.get() == null }
        val entry = list.firstOrNull() ?: return null.also { entries.remove(key) }
        return CachedValue(entry.bitmap.get() ?: return null, entry.extras)
    }
}
