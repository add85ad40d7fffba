package services

import kotlinx.coroutines.flow.Flow

/**
 * The events socket as the repositories see it: the messages of a topic as a flow, and leaving a
 * topic. A topic is observed with its last message kept unless [disableOld] asks for a fresh one.
 */
interface BinanceSocket {
    fun observeTopic(topic: String, disableOld: Boolean = false): Flow<String>

    fun unsubscribe(topic: String)

    /** The transaction mediator's name for [observeTopic]. */
    fun subscribe(topic: String, disableOld: Boolean): Flow<String> = observeTopic(topic, disableOld)
}
