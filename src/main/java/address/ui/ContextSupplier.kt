/*
 * Produces one of several context-derived values on demand, picked by the kind fixed at
 * construction: finishing a host activity, loading drawables, building a prefixed package string,
 * creating a renderer, an image disk cache, device information or a preference store. The supplier
 * keeps no result, so each call recomputes its value.
 */
package address.ui

import android.content.Context
import android.os.StatFs

import conversations.ConversationsListRenderer
import deviceinfo.DeviceInfoProvider
import diskcache.ImageDiskCache
import dispatch.BlockingDispatcher
import drawables.DrawableLoader
import hosts.HostActivity
import paths.PathConversions
import ranges.Bounds
import storage.FileStores
import strings.TextUtil

import io.customer.messaginginapp.store.InAppPreferenceStoreImpl

class ContextSupplier(
    context: Context,
    kind: Int,
) : Function0<Any?> {
    val kind: Int = kind
    val context: Context = context

    override fun invoke(): Any? {
        val kind = this.kind
        val context = this.context

        return when (kind) {
            0 -> {
                // A context that is not a HostActivity is left alone, and either way the result is
                // Unit.
                val activityContext = context as? HostActivity
                activityContext?.finish()
                Unit
            }
            1 -> DrawableLoader.load(context, 2131232096)
            // Builds the value from the fixed prefix and the app's package name.
            2 -> TextUtil.concat("io.customer.sdk.", context.packageName)
            3 -> DrawableLoader.load(context, 2131232096)
            4 -> DrawableLoader.load(context, 2131232097)
            5 -> ConversationsListRenderer(context)
            6 -> {
                val fileStore = FileStores.SYSTEM
                val dispatcher = BlockingDispatcher.DEFAULT
                val cacheDir = context.cacheDir
                val cacheFile = kotlin.io.l.c(cacheDir, "zendesk_conversationkit_image_cache")
                val directory = PathConversions.fromFile(cacheFile)
                var maxSize: Long
                // The free-space fraction is 0.0, so the fixed size is used
                if (0.0 > 0.0) {
                    maxSize = 10485760L
                    try {
                        val directoryFile = directory.toFile()
                        directoryFile.mkdir()
                        val stats = StatFs(directoryFile.absolutePath)
                        maxSize = Bounds.clamp(
                            (0.0 * stats.blockCountLong * stats.blockSizeLong).toLong(),
                            10485760L,
                            262144000L
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // Since the fixed branch is the one taken, the cache limit is always 20000000.
                    maxSize = 20000000L
                }
                // The cache directory sits under the context's cache dir and uses the DEFAULT
                // dispatcher and the SYSTEM file store.
                ImageDiskCache(maxSize, dispatcher, fileStore, directory)
            }
            // Any kind outside 0 to 7 falls through to the preference-store branch below.
            7 -> DeviceInfoProvider(context).get()
            else -> InAppPreferenceStoreImpl.a(context)
        }
    }
}
