/*
 * Serves story items and preview URLs for each series from an in-memory cache of network items,
 * keyed by language and series. Each read takes the mutex, checks the cache and loads on a miss. A
 * load fetches the series and stores its items.
 */
package app.rates2

import repositories.StoriesRepositoryApi
import logging.logInfo
import app.repository.LocaleAwareApi
import app.util3.AppLocaleProvider
import com.jalronex.domain.entities.data.stories.StoryItem
import com.jalronex.domain.entities.network.stories.NwItem
import com.jalronex.domain.enums.stories.SeriesId
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoriesRepository(
    private val dataSource: LocaleAwareApi,
    private val localeProvider: AppLocaleProvider,
) : StoriesRepositoryApi {

    /**
     * Keys look like "code:seriesValue", so a language change misses the earlier entries.
     */
    private val cache = mutableMapOf<String, List<NwItem>>()
    private val mutex = Mutex()

    override suspend fun getStoryItems(seriesId: SeriesId): List<StoryItem> {
        val items = mutex.withLock {
            cache[cacheKey(seriesId)] ?: loadSeriesItems(seriesId)
        }
        return items.map { StoryItem(url = it.content.url, duration = it.durationMs) }
    }

    override suspend fun getPreviewUrl(seriesId: SeriesId): String? {
        return mutex.withLock {
            // On a miss, loads and then reads the cache again. A failed load or an empty item list
            // gives null.
            getCachedPreviewUrl(seriesId) ?: run {
                loadSeriesItems(seriesId)
                getCachedPreviewUrl(seriesId)
            }
        }
    }

    override fun getCachedPreviewUrl(seriesId: SeriesId): String? =
        cache[cacheKey(seriesId)]?.takeIf { it.isNotEmpty() }?.firstOrNull()?.content?.previewUrl

    private suspend fun loadSeriesItems(seriesId: SeriesId): List<NwItem> {
        // Failures are logged, not rethrown, so callers get an older entry or an empty list.
        runCatching { fetchSeries(seriesId) }.exceptionOrNull()?.let {
            logInfo(it.message ?: "")
        }
        return cache[cacheKey(seriesId)] ?: emptyList()
    }

    suspend fun fetchSeries(seriesId: SeriesId) {
        val response = dataSource.api.getStoriesSeries(
            seriesId = seriesId.value,
            lang = localeProvider.getCurrentLanguage().code,
        )
        cache[cacheKey(seriesId)] = response.items
    }

    /**
     * Reads the current language on each call, so keys follow locale changes.
     */
    private fun cacheKey(seriesId: SeriesId) =
        "${localeProvider.getCurrentLanguage().code}:${seriesId.value}"
}
