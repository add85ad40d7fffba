/*
 * One class plays five different functions, chosen by kind. Each companion instance fixes one
 * kind. Kind 0 maps any list of serializers to JsonAnySerializer. Kind 1 installs a module that
 * uses kind 0 as the contextual provider for Any. Kinds 2 and 3 set flags on a JsonBuilder. Every
 * other kind strips the last extension from a string.
 */
package app.coroutines3

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

// One function object shared by several setup lambdas; kind selects which one runs.
class JsonSetupFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val listSerializerMapper = JsonSetupFunction(1, 0)

        @JvmField
        val contextualModuleSetup = JsonSetupFunction(1, 1)

        @JvmField
        val defaultsEncoded = JsonSetupFunction(1, 2)

        @JvmField
        val unknownKeysEnabled = JsonSetupFunction(1, 3)

        @JvmField
        val extensionStripper = JsonSetupFunction(1, 4)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast checks only that the value is a List. The serializers inside it are
                // ignored.
                value as List<*>
                return JsonAnySerializer
            }

            1 -> {
                val builder = value as JsonBuilder
                builder.serializersModule = SerializersModule {
                    contextual(Any::class, listSerializerMapper as (List<KSerializer<*>>) -> KSerializer<*>)
                }
                // Returns Unit so the instance can stand in for a JsonBuilder.() -> Unit action.
                return Unit
            }

            2 -> {
                val builder = value as JsonBuilder
                builder.encodeDefaults = true
                return Unit
            }

            3 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return Unit
            }

            else -> {
                // Handles kind 4 and any unlisted kind. For example, "report.tar.gz" gives
                // "report.tar", while ".hidden" (dot at 0) and "README" come back unchanged.
                val s = value as String

                val dotIndex = s.lastIndexOf('.')
                if (dotIndex == -1 || dotIndex <= 0) {
                    return s
                }

                // Return only the part before the last '.'
                return s.substring(0, dotIndex)
            }
        }
    }
}
