package memory

import android.graphics.Bitmap

/** A bitmap found in the memory cache, with the extras it was stored with. */
class CachedValue(val bitmap: Bitmap, val extras: Map<String, Any>)
