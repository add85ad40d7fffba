package app.repository

import app.state4.ValuePresenceChecker
import app.storage.PreferenceStorage

/**
 * Only holds the cache and storage references, which app.rates2.TreasureHuntRepository reads; it
 * declares no members.
 */
class TreasureHuntPreferences (
    val treasureHuntCache: ValuePresenceChecker,
    val preferenceStorage: PreferenceStorage,
) {
}
