/*
 * Reports whether the device shows signs of root, by looking up a list of package names through
 * the PackageManager and by checking for a binary in each directory from BinaryLocations. The same
 * object also acts as a loader factory. The kind set at construction decides whether build()
 * returns a ResourceIdLoader that opens Drawables through this object's open(), or one that wraps
 * the registry's Int-to-AssetFileDescriptor loader. It also names a cache subdirectory and
 * supplies the connectivity system service.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import app.support.DrawableResolver
import app.support2.SupportLog
import loader.DataLoader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import loader.ResourceDataOpener
import loader.ResourceIdLoader
import provider.ValueSupplier
import java.io.File
import java.util.ArrayList

class DeviceSecurityChecks : LoaderFactory, ResourceDataOpener, ValueSupplier {

    // Selects which loader build() creates.
    @JvmField
    val kind: Int

    @JvmField
    val context: Context

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    constructor(context: Context) {
        // Without an explicit kind the value is 3, which build() handles like every value other
        // than 1, so it takes the asset-descriptor path.
        this.kind = 3
        this.context = context
    }

    override fun dataClass(): Class<*> = Drawable::class.java

    override fun open(id: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        // The resources argument is ignored; only the id and the optional theme reach
        // DrawableResolver.
        return DrawableResolver.resolve(context, context, id, theme)
    }

    override fun close(data: Any?) {
        // Drawables hold nothing that needs closing.
    }

    /**
     * Check for root management apps and return true if found. Otherwise, return false.
     */
    fun hasRootManagementApp(
        rootManagementApps: ArrayList<String>
    ): Boolean {
        val packageManager = context.packageManager
        var isThereRootManagementApp = false

        // The loop never stops early, so every installed package in the list is logged. An empty
        // list returns false.
        for (rmaName in rootManagementApps) {
            try {
                // The result is discarded. A normal return means the package is installed, and
                // NameNotFoundException means it is not.
                packageManager.getPackageInfo(rmaName, 0)
                SupportLog.info("$rmaName ROOT management app detected!")
                isThereRootManagementApp = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Exception thrown, package is not available.
            }
        }
        return isThereRootManagementApp
    }

    fun getUploadCacheDir(): File {
        // For example, a cache dir of /x/cache gives /x/cache/upload_cache. The directory is only
        // named here, not created.
        return File(
            context.cacheDir.path + File.separator + "upload_cache"
        )
    }

    /**
     * The nullable cast lets a missing service come back as null instead of throwing.
     */
    override fun get(): Any? = context.getSystemService("connectivity") as ConnectivityManager?

    override fun build(registry: LoaderRegistry): DataLoader = when (kind) {
        // Kind 1 passes this object as the opener, so ids resolve to Drawables through open().
        1 -> ResourceIdLoader(context, this)
        else -> {
            // Int::class.javaObjectType asks the registry for the boxed Integer key, not the
            // primitive int class.
            val assetLoader = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
            ResourceIdLoader(context, assetLoader)
        }
    }

    companion object {
        /**
         * Check for SU Binary and return true if found. Otherwise, return false.
         */
        @JvmStatic
        fun hasSuBinary(suBinary: String): Boolean {
            val paths = BinaryLocations.paths()
            var found = false
            // Every path is checked with no early exit, so each hit is logged and any single hit
            // makes the result true.
            for (path in paths) {
                // This string is used only in the log line. The existence check below joins path
                // and name through File, which adds a separator.
                val fullPath = "$path$suBinary"
                if (File(path, suBinary).exists()) {
                    SupportLog.debug("$fullPath binary detected!")
                    found = true
                }
            }
            return found
        }
    }
}
