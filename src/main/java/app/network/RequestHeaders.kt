/*
 * Adds a header only when the Retrofit method behind the request carries the given annotation and
 * the supplied value is not empty; otherwise the same request is returned.
 */
package app.network

import kotlin.reflect.KClass
import okhttp3.Request
import retrofit2.Invocation

internal fun <T : Annotation> Request.withHeaderIfAnnotated(
    annotationClass: KClass<T>,
    headerName: String,
    valueProvider: () -> String,
): Request {
    // A request without an Invocation tag, such as one not built by Retrofit, gets a null here and
    // passes through unchanged.
    val invocation = tag(Invocation::class.java)
    if (invocation?.method()?.getAnnotation(annotationClass.java) != null) {
        // The value is computed only for annotated methods.
        val value = valueProvider()
        if (value.isNotEmpty()) {
            return newBuilder().header(headerName, value).build()
        }
    }
    return this
}
