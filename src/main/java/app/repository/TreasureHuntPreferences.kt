package app.repository

import cache.InMemoryTreasureHuntCache
import app.storage.PreferenceStorage

/**
 * Only holds the cache and storage references; it declares no members.
 */
class TreasureHuntPreferences (
    private val treasureHuntCache: InMemoryTreasureHuntCache,
    private val preferenceStorage: PreferenceStorage,
) {
}
