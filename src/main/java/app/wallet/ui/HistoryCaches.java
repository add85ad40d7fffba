package app.wallet.ui;

import app.challenges.ComposeLambdaDispatcher;

import compose.foundation.DefinitionFactory;

public abstract class HistoryCaches {

    public static final U0.c_2 periodStateCache;
    public static final U0.c_2 dataCache;

    static {
        // Both entries are created once when the class loads. Each wraps its own content object.
        ComposeLambdaDispatcher periodStateContent = new ComposeLambdaDispatcher(17);
        periodStateCache = new U0.c_2(false, -1340020898, periodStateContent);
        DefinitionFactory dataContent = new DefinitionFactory(18);
        dataCache = new U0.c_2(false, -1888338184, dataContent);
    }
}
