/*
 * Decodes the interactor's mapJson into a string-keyed map, using a serializer looked up in the
 * json's serializersModule. It returns null when no string is stored.
 */
package fingerprint

import kotlinx.serialization.serializer

class DeviceConfigMapLoader(
	private val service: ImageGatheringInteractor,
) {
	suspend operator fun invoke(): Map<String, Any>? {
		val mapAsString = service.mapJson
		if (mapAsString != null) {
			return service.json.decode(
				value = mapAsString,
				deserializer = service.json.serializersModule.serializer<Map<String, Any>?>()
			)
		}
		return null
	}
}
