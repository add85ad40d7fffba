/*
 * Keeps a set of event names marked deprecated and a list of other events with their deprecated
 * parameters, both filled from a JSON settings string by loadDeprecatedEvents.
 * removeDeprecatedEvents uses only the name set and only while enabled is true, dropping matching
 * events from the caller's list in place. loadDeprecatedEvents has to run first, or the set is
 * empty and nothing is removed.
 */
package app.analytics

import Ja.v
import Ka.g_2
import db.G_2
import db.w_2
import org.json.JSONObject

object DeprecatedEventFilter {
    @JvmField
    var enabled = false

    @JvmField
    val deprecatedEventList = ArrayList<Pa.a_2>()

    @JvmField
    val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<g_2>) {
        if (ib.a_2.b(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    if (deprecatedEventNames.contains(event.e)) {
                        // Removing through the iterator lets the loop delete while it walks the
                        // ArrayList without a ConcurrentModificationException.
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            ib.a_2.a(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ib.a_2.b(this)) {
            return
        }
        try {
            val appSettings = w_2.k(v.b(), false) ?: return
            val settingsJson = appSettings.l
            // A null or empty string leaves both collections as they were.
            if (settingsJson != null && settingsJson.length > 0) {
                val json = JSONObject(settingsJson)
                deprecatedEventList.clear()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws when a value is not an object, which ends the load, but
                    // entries added before that point stay.
                    val eventJson = json.getJSONObject(key)
                    if (eventJson != null) {
                        // For example,
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":[]}} puts "a"
                        // only in the name set and "b" only in the list.
                        if (eventJson.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                            continue
                        }
                        val deprecatedParams = eventJson.optJSONArray("deprecated_param")
                        val deprecatedEvent = Pa.a_2(key, ArrayList())
                        if (deprecatedParams != null) {
                            deprecatedEvent.b = G_2.g(deprecatedParams)
                        }
                        deprecatedEventList.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings are ignored.
        } catch (e: Throwable) {
            ib.a_2.a(this, e)
        }
    }
}
