package events

import android.os.Bundle

/** Receives an analytics event's parameters. */
interface EventSubscriber {
    fun handleEvent(extras: Bundle?)
}
