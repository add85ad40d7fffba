/*
 * Holds two HttpResponse helpers and a mapper from SettingsConfig to MessagingConfig. decodeSource
 * reads the whole body as a kotlinx-io Source and decodes it with the charset from the
 * Content-Type header. It uses the caller's fallback charset when the header or its charset
 * parameter is missing.
 */
package app.support2

import app.config.SettingsConfig
import io.customer.messagingpush.MessagingConfig
import messaging.MessagingSettings
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.utils.io.charsets.decode
import java.nio.charset.Charset
import kotlinx.io.Source

suspend fun HttpResponse.decodeSource(fallbackCharset: Charset): String {
  val headerValue = contentType()
  val charsetFromHeader = headerValue?.charset()
  val finalCharset = charsetFromHeader ?: fallbackCharset
  val decoder = finalCharset.newDecoder()
  return decoder.decode(call.body<Source>())
}

/**
 * Returns the request that produced this response, taken from the response's call.
 */
fun HttpResponse.getContentInfo(): HttpRequest = call.request

fun SettingsConfig.toMessagingConfig(
  lightTheme: MessagingSettings,
  darkTheme: MessagingSettings,
  multiConversationsEnabled: Boolean,
  conversationListVisible: Boolean,
  newConversationAllowed: Boolean,
  label: String?,
  attachmentsEnabled: Boolean,
  typingEnabled: Boolean,
  notificationsEnabled: Boolean,
): MessagingConfig {
  // The arguments are positional, so their order must match MessagingConfig's constructor. A null
  // brand, title, description, logo URL or label becomes an empty string.
  return MessagingConfig(
    id,
    enabled,
    brand?.name ?: "",
    title ?: "",
    description ?: "",
    logoUrl ?: "",
    lightTheme,
    darkTheme,
    multiConversationsEnabled,
    conversationListVisible,
    newConversationAllowed,
    label ?: "",
    attachmentsEnabled,
    typingEnabled,
    notificationsEnabled,
  )
}
