package app.kyc2;

import app.ui.content.ContentLambdas;
import app.ui.dialog.ResultScreenLambdas;

/**
 * Static entries, one per text-style name, each created once at class load and reused afterwards.
 */
public abstract class VerificationTheme {
    /**
     * Variant numbers don't follow field order. For example, titleLarge takes 12 while titleMedium
     * takes 24. Fields use ResultScreenLambdas variants 12 to 26, each once, and caption alone
     * uses ContentLambdas.
     */
    public static final U0.c_2 titleLarge = new U0.c_2(false, -1946854656, new ResultScreenLambdas(12));
    public static final U0.c_2 titleMedium = new U0.c_2(false, -626150712, new ResultScreenLambdas(24));
    public static final U0.c_2 titleSmall = new U0.c_2(false, -175945423, new ResultScreenLambdas(25));
    public static final U0.c_2 bodyLarge = new U0.c_2(false, -423468295, new ResultScreenLambdas(26));
    public static final U0.c_2 bodyMedium = new U0.c_2(false, 136686504, new ResultScreenLambdas(13));
    public static final U0.c_2 bodySmall = new U0.c_2(false, -1509592208, new ResultScreenLambdas(14));
    public static final U0.c_2 labelLarge = new U0.c_2(false, -1622673367, new ResultScreenLambdas(15));
    public static final U0.c_2 labelMedium = new U0.c_2(false, 1026015217, new ResultScreenLambdas(16));
    public static final U0.c_2 labelSmall = new U0.c_2(false, 912934058, new ResultScreenLambdas(17));
    public static final U0.c_2 headlineLarge = new U0.c_2(false, -733344654, new ResultScreenLambdas(18));
    public static final U0.c_2 headlineMedium = new U0.c_2(false, 1615307213, new ResultScreenLambdas(19));
    public static final U0.c_2 headlineSmall = new U0.c_2(false, -889842555, new ResultScreenLambdas(20));
    public static final U0.c_2 displayLarge = new U0.c_2(false, -2080986459, new ResultScreenLambdas(21));
    public static final U0.c_2 displayMedium = new U0.c_2(false, 1244090339, new ResultScreenLambdas(22));
    public static final U0.c_2 displaySmall = new U0.c_2(false, 274199841, new ResultScreenLambdas(23));
    public static final U0.c_2 caption = new U0.c_2(false, 1206529610, new ContentLambdas(12));
}
