package app.conversation.model

import kotlinx.serialization.Serializable
import kotlin.random.Random

/**
 * Data without an id gets a fresh random id on each decode, so two decodes usually compare
 * unequal.
 */
@Serializable
data class ProactiveMessage constructor(
    // A random id is generated when the serialized data has none
	val id: Int = Random.nextInt(),

	val title: String,
	val body: String,

	val campaignId: String,
	val campaignVersion: Int,

	val jwt: String,
)
