/*
 * Loads an animation composition. createCompositionTask builds a task for one fixed raw resource,
 * and loadComposition suspends until that task calls back. It then loads images and fonts on
 * Dispatchers.IO when the composition's d or f collections are non-empty.
 */
package app.support2

// Library code that R8 merged into LottieLoader.kt (no project caller): kept verbatim, out of the build.

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun loadComposition(
    context: Context,
    spec: j6.o_2,
    imagesPath: String,
    fontsPath: String,
    fontName: String,
    assetName: String,
): f6.j_2 {
    val compositionTask = createCompositionTask(context, spec, assetName)
    // Suspends until one of the two callbacks fires: the lambda given to b resumes with the
    // composition, and the one given to a throws its error out of this call.
    val composition =
        suspendCancellableCoroutine<f6.j_2> { cont ->
            compositionTask.b { result: f6.j_2 -> cont.resume(result) }
            compositionTask.a { error: Throwable -> cont.resumeWithException(error) }
        }
    if (composition.d.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadImages(composition, context, imagesPath) }
    }
    if (composition.f.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadFonts(composition, context, fontsPath, fontName) }
    }
    return composition
}

fun createCompositionTask(context: Context, spec: j6.o_2, assetName: String): f6.C_2 {
    // Every spec resolves to the same raw animation resource
    return if (assetName == "__LottieInternalDefaultCacheKey__") {
        // For the default cache key, the third argument is computed by f6.n_2.l from the context
        // and the same resource id instead of being assetName.
        f6.n_2.f(2131820551, context, f6.n_2.l(context, 2131820551))
    } else {
        f6.n_2.f(2131820551, context, assetName)
    }
}
