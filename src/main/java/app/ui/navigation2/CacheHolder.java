/*
 * Builds one composable lambda when the class loads, wrapping a ComposeLambdaDispatcher created
 * with argument 16 under a fixed key, and shares it through cache.
 */
package app.ui.navigation2;

import app.challenges.ComposeLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CacheHolder {

    public static final ComposableLambda cache;

    static {
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(16);
        cache = ComposableLambdaKt.composableLambdaInstance(-790281027, false, content);
    }
}
