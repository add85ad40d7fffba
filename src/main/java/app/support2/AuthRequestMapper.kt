/*
 * Builds the conversation model's User from a SessionData by copying the session's user, settings,
 * conversations and paging field by field. The authentication passed in decides which credential
 * field is filled. toAuthRequestForApp chooses that authentication from the session token and then
 * delegates to toAuthRequest.
 */
package app.support2

import app.conversation.model.JwtAuth
import app.conversation.model.ObjectFallbackSerializer
import app.conversation.model.PasswordAuthentication
import app.conversation.model.RealtimeSettings
import app.conversation.model.TypingSettings
import app.conversation.model.User
import dto.AppUser
import app.conversation.model.Conversation
import dto.SessionData
import dto.UserSettings

fun SessionData.toAuthRequest(
  appId: String,
  authenticationType: ProtoExtensions,
): User {
  val appUser: AppUser = user
  val userSettings: UserSettings = settings
  val convos: List<Conversation> = conversations

  // Realtime settings take appId from the caller and userId from the app user's id, not its
  // userId, and each conversation is mapped with that same id as the own user id. signedJwt is set
  // only for a JwtAuth and sessionToken only for a PasswordAuthentication, so any other
  // authentication type leaves both null.
  return User(
    id = appUser.id,
    userId = appUser.userId,
    firstName = appUser.givenName,
    lastName = appUser.surname,
    email = appUser.email,
    locale = appUser.locale,
    signedUpAt = appUser.signedUpAt,
    conversations =
      convos.map { conversationDto ->
        DtoMessageMapper.toConversationModel(conversationDto, ownUserId = appUser.id, appMakers = appMakers)
      },
    realtimeSettings =
      RealtimeSettings(
        clientSecret = userSettings.realtime.clientSecret,
        clientId = userSettings.realtime.clientId,
        accountKey = userSettings.realtime.accountKey,
        appId = appId,
        userId = appUser.id,
        enabled = userSettings.realtime.enabled,
        reconnect = userSettings.realtime.reconnect,
      ),
    typingSettings =
      TypingSettings(
        isUserTypingEnabled = userSettings.typing.isUserTypingEnabled,
      ),
    signedJwt = (authenticationType as? JwtAuth)?.jwt,
    sessionToken = (authenticationType as? PasswordAuthentication)?.token,
    hasMoreConversations = paging.hasMore,
  )
}

fun SessionData.toAuthRequestForApp(appId: String): User {
  // A non-null session token yields password authentication, and the User then carries that token
  // as sessionToken. Without a token the fallback instance is used instead.
  val authentication: ProtoExtensions =
    if (sessionToken != null) {
      PasswordAuthentication(sessionToken!!)
    } else {
      ObjectFallbackSerializer.instance
    }

  return toAuthRequest(appId = appId, authenticationType = authentication)
}
