/*
 * Suspends while collecting the connectivity state flow into EmitAdapter with tag 0.
 */
package app.action

class ObserveConversationsLambda( val viewModel: ConversationKitStore) {

    suspend operator fun invoke() {
        viewModel.connectivityObserver.stateFlow.collect(EmitAdapter(viewModel, 0))
    }


}
