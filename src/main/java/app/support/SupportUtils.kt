/*
 * Builds device info from a setup configuration decoded out of the client context, and formats
 * messages by putting arguments into %s placeholders. buildClientInfo depends on decodeConfig,
 * which returns null on any failure, and turns that null into SetupException.MISSING_CONFIG.
 * lenientFormat turns each argument into a string so that a failing toString never escapes the
 * call.
 */
package app.support

import android.net.Uri
import android.os.Build
import app.encoding.SetupMessages
import app.json.JsonOptions
import app.util2.MessageLookup
import kotlinx.serialization.json.Json
import app.device.DeviceInfo
import messaging.setup.SetupConfig
import messaging.setup.SetupException
import viewmodel.ClientContext
import java.util.logging.Level
import java.util.logging.Logger

object SupportUtils {

    @Throws(SetupException::class)
    fun buildClientInfo(context: ClientContext): DeviceInfo {
        val config = decodeConfig(context, JsonProvider.create(JsonOptions(24)))
        if (config == null) throw SetupException.MISSING_CONFIG
        // Only the scheme and encoded authority are kept, so the base URL drops the endpoint's
        // path, query and fragment.
        val uri = Uri.parse(config.endpoint)
        val encodedAuthority = uri.encodedAuthority
        val scheme = uri.scheme
        val baseUrl = Uri.Builder().scheme(scheme).encodedAuthority(encodedAuthority).build().toString()
        // A null release string becomes empty, so DeviceInfo never receives null here.
        val release = if (Build.VERSION.RELEASE == null) "" else Build.VERSION.RELEASE
        return DeviceInfo(context, baseUrl, release)
    }

    fun decodeConfig(context: ClientContext, json: Json): SetupConfig? {
        return try {
            @Suppress("UNUSED_VARIABLE")
            val empty = SetupMessages.EMPTY
            // A missing lookup result throws inside the try, so it also ends up as null.
            val decoded = MessageLookup.find(context.payload)
                ?: throw SetupException.MISSING_CONFIG
            val text = decoded.text()
            json.decodeFromString(SetupConfig.serializer(), text)
        } catch (e: Throwable) {
            null
        }
    }

    fun lenientFormat(template: String, vararg args: Any?): String {
        // The arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        var argIndex = 0
        var index = 0
        val length = values.size
        // Every argument is turned into a string before any substitution, with null written as the
        // text null.
        while (index < length) {
            val value = values[index]
            val text: String = if (value == null) {
                "null"
            } else {
                try {
                    value.toString()
                } catch (e: Exception) {
                    // The fallback label has the form class name, @, hex identity hash, so it does
                    // not call the object's own methods again.
                    val name = value.javaClass.name
                    val hash = Integer.toHexString(System.identityHashCode(value))
                    val nameLength = name.length + 1
                    val hashLength = hash.length
                    val objectName = StringBuilder(nameLength + hashLength).append(name).append("@").append(hash)
                        .toString()
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectName", e)
                    val exceptionName = e.javaClass.name
                    val prefixLength = objectName.length + 8
                    val capacity = exceptionName.length + prefixLength + 1
                    // For example, an object whose toString throws becomes "<Name@1a2b threw
                    // java.lang.IllegalStateException>".
                    StringBuilder(capacity).append("<").append(objectName).append(" threw ").append(exceptionName)
                        .append(">").toString()
                }
            }
            values[index] = text
            index++
        }
        var templateStart = 0
        val argCount = values.size
        val templateLength = template.length
        // The capacity guess allows about 16 characters per argument; the builder grows if that is
        // too small.
        val builder = StringBuilder(templateLength + length * 16)
        // Placeholders are filled left to right and the loop stops early when no %s remains; for
        // example, "a %s b %s" with one argument 1 gives "a 1 b %s".
        while (argIndex < argCount) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[argIndex])
            argIndex++
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)
        // Arguments left over after the placeholders run out are appended in brackets; for
        // example, "x=%s" with 1 and 2 gives "x=1 [2]".
        if (argIndex < argCount) {
            builder.append(" [")
            builder.append(values[argIndex])
            for (rest in argIndex + 1 until values.size) {
                builder.append(", ")
                builder.append(values[rest])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
