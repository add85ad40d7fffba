/*
 * SessionState2 subtype carrying a UserMerge value under the name data.
 */
package app.action

import app.conversation.model.UserMerge

internal data class UserMergeReceived(val data: UserMerge) : SessionState2()
