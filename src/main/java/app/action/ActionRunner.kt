/*
 * Hands one action to a store's dispatch each time run is called.
 */
package app.action

class ActionRunner(private val processor: ConversationKitStore, private val action : InitialState) {
    suspend fun run() {
        processor.dispatch(action)
    }

}
