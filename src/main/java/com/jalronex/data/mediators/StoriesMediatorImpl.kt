/*
 * Forwards story and preview lookups by series id to the stories repository and returns its
 * results unchanged; the preview URL may be null.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.stories.StoryItem
import com.jalronex.domain.enums.stories.SeriesId
import com.jalronex.domain.mediators.StoriesMediator
import repositories.StoriesRepositoryApi

class StoriesMediatorImpl(
    private val storiesRepository: StoriesRepositoryApi
) : StoriesMediator {

    override suspend fun getStories(seriesId: SeriesId): List<StoryItem> {
        return storiesRepository.getStoryItems(seriesId)
    }

    override suspend fun getPreviewUrl(seriesId: SeriesId): String? {
        return storiesRepository.getPreviewUrl(seriesId)
    }
}
