package app.ui.theme;

/**
 * Shared spacing constants; each field's number matches the value passed to b.
 */
public abstract class Spacing {
    public static final s0.f_2 space4 = s0.g_2.b(4);
    public static final s0.f_2 space6 = s0.g_2.b(6);
    public static final s0.f_2 space8 = s0.g_2.b(8);
    public static final s0.f_2 space12 = s0.g_2.b(12);
    public static final s0.f_2 space16 = s0.g_2.b(16);
    public static final s0.f_2 space24 = s0.g_2.b(24);
}
