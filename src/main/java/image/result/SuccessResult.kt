/*
 * Records a completed image request with its image, source, optional memory and disk cache keys
 * and two flags.
 */
package image.result

import image.cache.ImageRequestKey
import image.model.Image
import image.source.DataSource

data class SuccessResult(
    val image: Image,
    override val request: ImageGatheringInteractor,
    val dataSource: DataSource,
    val memoryCacheKey: ImageRequestKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult
