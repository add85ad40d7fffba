/*
 * Describes one asset to load by use case, URI, optional hash, weights and version. Its onReady,
 * loader and file fields start as null.
 */
package app.tensor

import java.io.File

/**
 * 资源加载请求
 */
internal class AssetRequest(
        val useCase: String,
        val assetUri: String,
        val hash: String?,
        val weights: Int,
        val version: FloatArray?
) {
    var onReady: Runnable? = null
    var loader: AssetLoader? = null
    var file: File? = null
}
