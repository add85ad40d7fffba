/*
 * Supplies Retrofit with request and response body converters driven by a serializer looked up
 * from the serializers module for each declared type. Which converters are returned depends on the
 * constructor used: mode 0 pairs AppCallbacks with ButtonBannerBuilder and ConstraintAnchor, and
 * mode 1 pairs AnalyticsClient with BottomSheetRenderingBuilder and HttpClient.
 */
package app.network.converter

import app.core2.AppCallbacks
import app.core4.HttpClient
import app.dispatch.AnalyticsClient
import app.results.BottomSheetRenderingBuilder
import app.support.typeSerializerOrThrow
import app.ui.content.ConstraintAnchor
import app.ui.util.ButtonBannerBuilder
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Private so that mode is only ever set together with a matching serializer type, which the casts
 * below depend on.
 */
class ConverterFactory private constructor(
    // 0 when built from an AppCallbacks serializer, 1 when built from an AnalyticsClient
    val mode: Int,
    val contentType: MediaType,
    val serializer: Any
) : Converter.Factory() {

    constructor(
        contentType: MediaType,
        serializer: AppCallbacks
    ) : this(0, contentType, serializer)

    constructor(
        contentType: MediaType,
        serializer: AnalyticsClient
    ) : this(1, contentType, serializer)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = when (mode) {
        // This method never returns null, so factories added after this one are not consulted for
        // request bodies.
        0 -> {
            val json = serializer as AppCallbacks
            val saver =
                json.json.serializersModule.typeSerializerOrThrow(type)
            ButtonBannerBuilder(contentType, saver, json)
        }
        else -> {
            val json = serializer as AnalyticsClient
            val saver =
                json.json.serializersModule.typeSerializerOrThrow(type)
            BottomSheetRenderingBuilder(contentType, saver, json)
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? = when (mode) {
        0 -> {
            val json = serializer as AppCallbacks
            val loader = json.json.serializersModule.typeSerializerOrThrow(type)
            ConstraintAnchor(loader, json)
        }
        else -> {
            val json = serializer as AnalyticsClient
            val loader = json.json.serializersModule.typeSerializerOrThrow(type)
            // Used for every type in mode 1, including types the other mode would also handle.
            HttpClient(loader, json)
        }
    }

}
