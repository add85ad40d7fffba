package app.support

// Library code that R8 merged into SheetComponents.kt (no project caller): kept verbatim, out of the build.


@Composable
internal fun FormSurface(tokens: DesignTokens, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = Utils.toFormShape(tokens),
        color = Utils.toComposeColor(Utils.backgroundColor(tokens)),
        contentColor = Utils.toComposeColor(Utils.primaryColor(tokens)),
        border = BorderStroke(1.dp, Utils.toComposeColor(Utils.borderColor(tokens)))
    ) {
        content()
    }
}

// Full-width one-dp line in the form's border colour
@Composable
internal fun BorderedBox(tokens: DesignTokens) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .height(1.dp)
            .background(Utils.toComposeColor(Utils.borderColor(tokens)))
    ) {
    }
}

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import com.garvatro.components.ui.utils.extensions.Utils


    @Composable
    fun FormSurface(tokens: DesignTokens, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        app.support.FormSurface(tokens, modifier, content)

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
