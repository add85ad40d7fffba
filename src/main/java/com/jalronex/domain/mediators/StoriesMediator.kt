/*
 * Looks up a story series' preview URL and its items by SeriesId. Both results are nullable.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.stories.StoryItem
import com.jalronex.domain.enums.stories.SeriesId

interface StoriesMediator {
    suspend fun getPreviewUrl(seriesId: SeriesId): String?
    suspend fun getStories(seriesId: SeriesId): List<StoryItem>?
}
