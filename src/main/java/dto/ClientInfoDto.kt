package dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Data transfer object representing client information.
 */
@Serializable
data class ClientInfoDto(
  val appId: String?,
  val appName: String?,
  @Required val vendor: String? = "zendesk",
  val sdkVersion: String?,
  val devicePlatform: String?,
  @Required val os: String? = "Android",
  val osVersion: String?,
  val installer: String?,
  val carrier: String?,
  val locale: String?
)
