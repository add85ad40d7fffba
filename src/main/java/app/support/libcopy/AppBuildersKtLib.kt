/*
 * Builds a network observer for a context and constructs kotlinx.serialization descriptors. The
 * observer factory returns a registered observer only when the context yields a
 * ConnectivityManager and ACCESS_NETWORK_STATE is granted. Every other path, including a
 * constructor that throws, yields an EmptyNetworkObserver after an optional log call. Each
 * descriptor builder rejects a blank serial name. The builders run the caller's lambda on a fresh
 * SerialDescriptorBuilder and wrap its collected element names into a SerialDescriptorImpl. The
 * primitive builder instead checks the name against SerializerRegistry and fixes the kind to
 * STRING.
 */
package app.support

// Library code that R8 merged into AppBuildersKt.kt (no project caller): kept verbatim, out of the build.

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlin.text.trimIndent

internal fun createNetworkObserver(
    context: Context,
    observer: NetworkCallback,
    logger: ChartRenderer?,
): NetworkObserver {
    val connectivityManager =
        context.getSystemService(ConnectivityManager::class.java)
    // Both conditions must hold. A missing manager or any permission result other than
    // PERMISSION_GRANTED falls through to the empty observer without attempting registration.
    return if (connectivityManager != null &&
        ColorStateListCache.hasPermission(
            context,
            permission = Manifest.permission.ACCESS_NETWORK_STATE,
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        try {
            app.core4.ColorPalette(
                cm = connectivityManager,
                networkCallback = observer,
            )
        } catch (e: Exception) {
            // An exception from building the ColorPalette is wrapped with a fixed message and
            // logged only when a logger was given; the caller still gets an empty observer instead
            // of the exception.
            logger?.run {
                loge(
                    "NetworkObserver",
                    RuntimeException("Failed to register network observer.", e),
                )
            }
            EmptyNetworkObserver()
        }
    } else {
        logger?.run {
            loge(
                "NetworkObserver",
                "ACCESS_NETWORK_STATE permission not granted for network observer",
            )
        }
        EmptyNetworkObserver()
    }
}

fun createPrimitiveDescriptor(serialName: String): PrimitiveDescriptor {

    val currentKind = PrimitiveKind.STRING
    // A registered serializer with the same serial name makes this throw, so names must be unique
    // across SerializerRegistry; an empty registry always passes.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    for (serializer in SerializerRegistry.serializers.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exists ${serializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
            )
        }
    }

    return PrimitiveDescriptor(serialName, currentKind)
}

public fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: SerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = SerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    // The element count is read from elementNames after the lambda has run, so elements added
    // inside builderAction are counted; with no elements the count is 0.
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder)
}

public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: SerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = SerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder)
}

public fun buildEmptySerialDescriptor(serialName: String, kind: SerialKind, vararg typeParameters: SerialDescriptor): SerialDescriptor {
    // Passes an empty builder lambda, so the descriptor has zero elements; kind CLASS is still
    // rejected by buildSerialDescriptor.
    return buildSerialDescriptor(serialName, kind, *typeParameters) {}
}
