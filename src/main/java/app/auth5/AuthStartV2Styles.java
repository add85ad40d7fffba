/*
 * Holds one ComposableLambda created at class load, which wraps a ComposeLambdaDispatcher built
 * with 5 and is shared by every user of defaultTheme.
 */
package app.auth5;

import address.ui.ComposableLambda;

import app.challenges.ComposeLambdaDispatcher;

public abstract class AuthStartV2Styles {
    public static final ComposableLambda defaultTheme;

    static {
        ComposeLambdaDispatcher lambda = new ComposeLambdaDispatcher(5);
        defaultTheme = new ComposableLambda(false, -1726113078, lambda);
    }
}
