package app.support2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppShapes
import app.ui.theme.ThemeHost
import app.support.stringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Composable
fun `NoAssetsFound`(contentModifier: Modifier = Modifier) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(ThemeHost.colorsProvider.current.background, AppShapes.panel)
            .padding(horizontal = 28.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.available_assets_not_found_panel_title),
            modifier = Modifier.testTag("no_assets_found_text"),
            color = ThemeHost.colorsProvider.current.onBackground,
            style = ThemeHost.typographyProvider.current.body16Medium,
        )
        Spacer(Modifier.height(8.dp))
        // contentModifier applies only to this second text, not to the panel or the title.
        Text(
            text = stringResource(R.string.deposit_picker_stub_text),
            modifier = contentModifier.testTag("deposit_picker_stub"),
            color = ThemeHost.colorsProvider.current.onBackground,
            textAlign = TextAlign.Center,
            style = ThemeHost.typographyProvider.current.subtitle22,
        )
    }
}

suspend fun loadComposition(
    context: Context,
    spec: j6.o_2,
    imagesPath: String,
    fontsPath: String,
    fontName: String,
    assetName: String,
): f6.j_2 {
    val compositionTask = createCompositionTask(context, spec, assetName)
    // Suspends until the task reports either a result or an error, whichever comes first.
    val composition =
        suspendCancellableCoroutine<f6.j_2> { cont ->
            compositionTask.b { result: f6.j_2 -> cont.resume(result) }
            compositionTask.a { error: Throwable -> cont.resumeWithException(error) }
        }
    // Images and fonts are loaded off the caller's thread, and only when the composition actually
    // lists some.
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
        f6.n_2.f(2131820551, context, f6.n_2.l(context, 2131820551))
    } else {
        f6.n_2.f(2131820551, context, assetName)
    }
}
