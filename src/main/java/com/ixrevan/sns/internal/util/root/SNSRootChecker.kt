/*
 * Looks for su and Magisk binaries in a fixed list of directories merged with the PATH entries.
 * hasSuBinary and hasMagiskBinary stop at the first name found. A name whose search throws is
 * logged and counted as absent. The merged directory set is cached in searchPaths for later calls.
 */
package com.ixrevan.sns.internal.util.root

import com.ixrevan.sns.internal.log.LogFactory
import java.io.File

internal class SNSRootChecker {

    private val knownSuPaths = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/",
        "/debug_ramdisk/"
    )
    private val suNames = arrayOf("su", "Superuser", "superuser")
    private val magiskNames = arrayOf(
        "magisk",
        "magiskpolicy",
        "magisk32",
        "magisk64",
        "magiskhide",
        "magiskinit"
    )

    private var searchPaths: Set<String>? = null

    fun hasMagiskBinary(): Boolean {
        return magiskNames.any { checkBinarySafely(it) }
    }

    fun hasSuBinary(): Boolean = suNames.any { checkBinarySafely(it) }

    private fun hasBinaryInPaths(binary: String): Boolean {
        var found = false
        // Visits every directory even after a hit, so each location holding the binary is logged.
        for (path in getSearchPaths()) {
            val completePath = File(path, binary)
            if (this.fileExists(completePath)) {
                val fullPath = path + binary
                LogFactory.w("SNSRootChecker", "Binary found: $fullPath")
                found = true
            }
        }
        return found
    }

    private fun checkBinarySafely(name: String): Boolean {
        return try {
            hasBinaryInPaths(name)
        } catch (e: Exception) {
            LogFactory.e("SNSRootChecker", "Failed to check for root", e)
            false
        }
    }

    /**
     * A file counts as present if it exists, is readable, is writable or has nonzero length.
     */
    private fun fileExists(file: File): Boolean = file.exists() || file.canRead() || file.canWrite() || file.length() > 0

    private fun getSearchPaths(): Set<String> {
        // The set is stored only when PATH is non-empty; otherwise the fixed list is rebuilt on
        // every call.
        searchPaths?.let { return it }

        val paths = knownSuPaths.toMutableSet()
        val systemPath = System.getenv("PATH")
        if (!systemPath.isNullOrEmpty()) {
            for (path in systemPath.split(":")) {
                // Adds a trailing slash, so /usr/bin becomes /usr/bin/, matching the fixed entries
                // so the duplicate check and the logged path + binary line up.
                val pathWithTrailingSlash = if (path.endsWith("/")) path else "$path/"
                if (!paths.contains(pathWithTrailingSlash)) {
                    paths.add(pathWithTrailingSlash)
                }
            }
            this.searchPaths = paths
        }

        return paths
    }
}
