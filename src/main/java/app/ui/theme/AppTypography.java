package app.ui.theme;

import I1.Z_2;

import Ka.j_2;

import T1.i_2;

import app.support.ConversationClickListener;

public final class AppTypography {
    /**
     * INSTANCE is built before the static block runs, so every style field is still null while it
     * is constructed.
     */
    public static final AppTypography INSTANCE = new AppTypography();
    public static final Z_2 title40;
    public static final Z_2 body16Tracked;
    public static final Z_2 heading38;
    public static final Z_2 heading38Alt;
    public static final Z_2 heading30;
    public static final Z_2 subtitle22;
    public static final Z_2 body16;
    public static final Z_2 body15;
    public static final Z_2 label14;
    public static final Z_2 label12;
    public static final Z_2 caption14;
    public static final Z_2 caption12Tracked;
    public static final Z_2 overline10;
    public static final Z_2 caption10;
    public static final Z_2 smallLabel;
    public static final Z_2 body15Bold;
    public static final Z_2 body15Alt;
    public static final Z_2 body16Medium;
    public static final Z_2 label12Alt;
    public static final Z_2 caption10Alt;
    public static final Z_2 subheading18;
    public static final Z_2 subheading18Alt;
    public static final Z_2 body16Light;
    public static final Z_2 caption12;

    static {
        // Read once and shared by both i_2 values below.
        float lineHeightAlignment = T1.f_2.b;
        // Only title40 and body16Tracked give both spacing values and an i_2. Their final argument
        // is 4 instead of 60.
        title40 = ConversationClickListener.b(2131296262, j_2.f(40), 0L, j_2.d(-0.02), j_2.d(0.85), new i_2(lineHeightAlignment, 17), 4);
        body16Tracked = ConversationClickListener.b(2131296265, j_2.f(16), 0L, j_2.d(0.01), j_2.d(1.3), new i_2(lineHeightAlignment, 17), 4);
        heading38 = ConversationClickListener.b(2131296262, j_2.f(38), 0L, 0L, 0L, null, 60);
        heading38Alt = ConversationClickListener.b(2131296263, j_2.f(38), 0L, 0L, 0L, null, 60);
        heading30 = ConversationClickListener.b(2131296263, j_2.f(30), 0L, 0L, 0L, null, 60);
        subtitle22 = ConversationClickListener.b(2131296265, j_2.f(22), 0L, 0L, 0L, null, 60);
        body16 = ConversationClickListener.b(2131296264, j_2.f(16), 0L, 0L, 0L, null, 60);
        body15 = ConversationClickListener.b(2131296264, j_2.f(15), 0L, 0L, 0L, null, 60);
        label14 = ConversationClickListener.b(2131296265, j_2.f(14), 0L, 0L, 0L, null, 60);
        label12 = ConversationClickListener.b(2131296265, j_2.f(12), 0L, 0L, 0L, null, 60);
        caption14 = ConversationClickListener.b(2131296264, j_2.f(14), 0L, 0L, 0L, null, 60);
        // Gives the two spacing values but no i_2, and its final argument is 36.
        caption12Tracked = ConversationClickListener.b(2131296264, j_2.f(12), 0L, j_2.d(0.005), j_2.d(1.3), null, 36);
        overline10 = ConversationClickListener.b(2131296265, j_2.f(10), 0L, 0L, 0L, null, 60);
        caption10 = ConversationClickListener.b(2131296264, j_2.f(10), 0L, 0L, 0L, null, 60);
        smallLabel = ConversationClickListener.b(2131296264, j_2.f(12), 0L, 0L, 0L, null, 60);
        body15Bold = ConversationClickListener.b(2131296263, j_2.f(15), 0L, 0L, 0L, null, 60);
        // Same arguments as body15. Each field has its own call, so editing one does not change
        // the other.
        body15Alt = ConversationClickListener.b(2131296264, j_2.f(15), 0L, 0L, 0L, null, 60);
        body16Medium = ConversationClickListener.b(2131296263, j_2.f(16), 0L, 0L, 0L, null, 60);
        label12Alt = ConversationClickListener.b(2131296264, j_2.f(12), 0L, 0L, 0L, null, 60);
        ConversationClickListener.b(2131296264, j_2.f(10), 0L, 0L, 0L, null, 60);
        ConversationClickListener.b(2131296265, j_2.f(18), AppColors.textColor, 0L, 0L, null, 56);
        caption10Alt = ConversationClickListener.b(2131296264, j_2.f(10), 0L, 0L, 0L, null, 60);
        subheading18 = ConversationClickListener.b(2131296264, j_2.f(18), 0L, 0L, 0L, null, 60);
        subheading18Alt = ConversationClickListener.b(2131296263, j_2.f(18), 0L, 0L, 0L, null, 60);
        body16Light = ConversationClickListener.b(2131296264, j_2.f(16), 0L, 0L, 0L, null, 60);
        // caption12 and label12Alt are the same object, so rebuilding label12Alt changes both.
        // This line must stay after label12Alt's assignment, or caption12 would be null.
        caption12 = label12Alt;
    }
}
