package repositories

import com.jalronex.domain.entities.data.stories.StoryItem
import com.jalronex.domain.enums.stories.SeriesId

/**
 * The stories of a series, fetched once per series and language and then served from memory.
 */
interface StoriesRepositoryApi {
    suspend fun getStoryItems(seriesId: SeriesId): List<StoryItem>

    /** The first story's preview image; null when the series has no stories or cannot be loaded. */
    suspend fun getPreviewUrl(seriesId: SeriesId): String?

    /** The preview URL if the series is already loaded, without fetching it. */
    fun getCachedPreviewUrl(seriesId: SeriesId): String?
}
