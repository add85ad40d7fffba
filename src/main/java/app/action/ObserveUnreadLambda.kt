/*
 * Suspends while collecting attachmentDownloader.flow into EmitAdapter with tag 1.
 */
package app.action

class ObserveUnreadLambda(val viewModel: ConversationKitStore) {


    suspend operator fun invoke() {
        viewModel.attachmentDownloader.flow.collect(EmitAdapter(viewModel, 1))

    }


}
