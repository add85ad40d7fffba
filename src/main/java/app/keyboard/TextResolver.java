package app.keyboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.Serializable;

public interface TextResolver extends Serializable {
    String resolveText(Context context);

    /** The name the withdraw screen resolves its texts under. */
    default String get(Context context) {
        return resolveText(context);
    }

    /** The name some callers resolve the text under. */
    default String resolve(Context context) {
        return resolveText(context);
    }

    /**
     * Composable variant that takes the Context from the current composition instead of from the
     * caller.
     */
    default String resolveTextComposable(Composer composer, int changed) {
        // This start must stay paired with the end below, or the composer's group structure
        // breaks.
        composer.startReplaceGroup(1807533537);
        String obj = resolveText((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).toString();
        composer.endReplaceGroup();
        return obj;
    }
}
