/*
 * Reads the interactor's listJson and decodes it as a list of strings with the interactor's json.
 * When no string is stored, it returns null without decoding.
 */
package fingerprint

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class DeviceConfigListLoader(
	private val service: ImageGatheringInteractor,
) {
	suspend operator fun invoke(): List<String>? {
		val listAsString = service.listJson
		if (listAsString != null) {
			return service.json.decode(
				value = listAsString,
				deserializer = ListSerializer(
					String.serializer()
				)
			)
		}
		return null
	}
}
