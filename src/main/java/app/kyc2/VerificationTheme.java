/*
 * Holds sixteen shared composable lambdas created once when the class initializes. Each wraps a
 * ResultScreenLambdas or ContentLambdas instance built with its own integer and is made through
 * ComposableLambdaKt.composableLambdaInstance with its own key and tracking off. The field names
 * do not show which content each one draws, so go by the wrapped instance.
 */
package app.kyc2;

import app.ui.content.ContentLambdas;
import app.ui.dialog.ResultScreenLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VerificationTheme {
    /**
     * The first argument is the key Compose uses for this lambda's group, and each field has a
     * distinct one; the ResultScreenLambdas integers cover 12 to 26 once each across the fifteen
     * fields, in no field order.
     */
    public static final ComposableLambda titleLarge = ComposableLambdaKt.composableLambdaInstance(-1946854656, false, new ResultScreenLambdas(12));
    public static final ComposableLambda titleMedium = ComposableLambdaKt.composableLambdaInstance(-626150712, false, new ResultScreenLambdas(24));
    public static final ComposableLambda titleSmall = ComposableLambdaKt.composableLambdaInstance(-175945423, false, new ResultScreenLambdas(25));
    public static final ComposableLambda bodyLarge = ComposableLambdaKt.composableLambdaInstance(-423468295, false, new ResultScreenLambdas(26));
    public static final ComposableLambda bodyMedium = ComposableLambdaKt.composableLambdaInstance(136686504, false, new ResultScreenLambdas(13));
    public static final ComposableLambda bodySmall = ComposableLambdaKt.composableLambdaInstance(-1509592208, false, new ResultScreenLambdas(14));
    public static final ComposableLambda labelLarge = ComposableLambdaKt.composableLambdaInstance(-1622673367, false, new ResultScreenLambdas(15));
    public static final ComposableLambda labelMedium = ComposableLambdaKt.composableLambdaInstance(1026015217, false, new ResultScreenLambdas(16));
    public static final ComposableLambda labelSmall = ComposableLambdaKt.composableLambdaInstance(912934058, false, new ResultScreenLambdas(17));
    public static final ComposableLambda headlineLarge = ComposableLambdaKt.composableLambdaInstance(-733344654, false, new ResultScreenLambdas(18));
    public static final ComposableLambda headlineMedium = ComposableLambdaKt.composableLambdaInstance(1615307213, false, new ResultScreenLambdas(19));
    public static final ComposableLambda headlineSmall = ComposableLambdaKt.composableLambdaInstance(-889842555, false, new ResultScreenLambdas(20));
    public static final ComposableLambda displayLarge = ComposableLambdaKt.composableLambdaInstance(-2080986459, false, new ResultScreenLambdas(21));
    public static final ComposableLambda displayMedium = ComposableLambdaKt.composableLambdaInstance(1244090339, false, new ResultScreenLambdas(22));
    public static final ComposableLambda displaySmall = ComposableLambdaKt.composableLambdaInstance(274199841, false, new ResultScreenLambdas(23));
    /**
     * Only this field wraps ContentLambdas instead of ResultScreenLambdas; its 12 matches
     * titleLarge's only as a number, since the two are different types.
     */
    public static final ComposableLambda caption = ComposableLambdaKt.composableLambdaInstance(1206529610, false, new ContentLambdas(12));
}
