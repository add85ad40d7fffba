package app.ui.navigation2;

import app.challenges.ComposeLambdaDispatcher;

public abstract class CacheHolder {

    public static final U0.c_2 cache;

    static {
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(16);
        // Built once when the class loads and shared by every caller.
        cache = new U0.c_2(false, -790281027, content);
    }
}
