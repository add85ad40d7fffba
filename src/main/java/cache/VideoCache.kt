package cache

import androidx.media3.datasource.cache.SimpleCache

/**
 * The one player cache of the app. Only one SimpleCache may use a folder at a time, so it is
 * created once, under [lock], and shared.
 */
object VideoCache {
    @JvmField
    val lock = Any()

    @JvmField
    var cache: SimpleCache? = null
}
