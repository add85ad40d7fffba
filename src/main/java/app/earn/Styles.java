/*
 * Builds three ComposableLambda instances once, when the class is loaded, each with its own fixed
 * key and a ResultScreenLambdas selected by 6, 7 or 8; every caller shares these same instances.
 */
package app.earn;

import address.ui.ComposableLambda;

import app.ui.dialog.ResultScreenLambdas;

public abstract class Styles {
    public static final ComposableLambda surfaceStyle;
    public static final ComposableLambda cardStyle;
    public static final ComposableLambda buttonStyle;

    static {
        int i = 6;
        surfaceStyle = new ComposableLambda(false, -498050041, new ResultScreenLambdas(i));
        int i2 = 7;
        cardStyle = new ComposableLambda(false, 1449680392, new ResultScreenLambdas(i2));
        int i3 = 8;
        buttonStyle = new ComposableLambda(false, 1166021619, new ResultScreenLambdas(i3));
    }
}
