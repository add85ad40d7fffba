/*
 * Dispatches the activity data of a SendActivityData argument through the repository flow under
 * key; any other argument type throws ClassCastException.
 */
package app.conversation2

import app.support.JsonSourceUtils

suspend fun dispatchActionCoroutine(
    viewModel: ConversationViewModel,
    argument: JsonSourceUtils,
    key: String,
) {
    val repo = viewModel.conversationScreenRepository
    val activityData = (argument as SendActivityData).activityData
    repo.flow.dispatch(activityData, key)
}
