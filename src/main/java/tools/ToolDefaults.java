package tools;

import app.di5.Provider2;
import app.state4.lambda.ServiceFactory;

/**
 * The graph's no-dependency tools. TRACKER is the auth mediator's crypto manager (its fifth
 * argument, whose hash(salt, source) it calls): the password hasher the merged no-argument factory
 * builds in its case 14.
 */
public final class ToolDefaults {
    public static final Provider2 TRACKER = new ServiceFactory(14);
    /** The graph's result reporter (reporterProvider): the event sink the merged no-argument factory
     * builds in its case 17 (its case 15, the log manager, is the graph's inspectorProvider). */
    public static final Provider2 REPORTER = new ServiceFactory(17);

    private ToolDefaults() {
    }
}
