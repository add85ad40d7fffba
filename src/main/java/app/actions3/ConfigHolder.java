package app.actions3;

import compose.foundation.DefinitionFactory;
import address.ui.ComposableLambda;

public abstract class ConfigHolder {
    /**
     * Built once when the class loads, so every reader shares this one instance.
     */
    public static final ComposableLambda defaultConfig = new ComposableLambda(false, -1832493017, new DefinitionFactory(21));
}
