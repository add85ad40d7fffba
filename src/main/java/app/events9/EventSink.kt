/*
 * Accepts each named result and its optional map, doing nothing.
 */
package app.events9

import app.events8.ResultListener

class EventSink : ResultListener {
    override fun onResult(eventName: String, map: Map<String, Any>?) {}
}
