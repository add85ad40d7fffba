/*
 * Toggle flag keys as seven shared constants, each holding an int index that getKey turns into its
 * string key; "disable_native_remember_me_authentication" is the same string here as in
 * RemoteFlag.
 */
package app.config.flags;

public final class ToggleFlag implements ToggleKey {
    public static final ToggleFlag DISABLE_ANALYTICS = new ToggleFlag(0);
    public static final ToggleFlag ENABLE_CAPTURE_RM_SAVED_CARD_CVV = new ToggleFlag(1);
    public static final ToggleFlag DISABLE_FORWARDING_EMAILS = new ToggleFlag(2);
    public static final ToggleFlag DISABLE_NATIVE_REMEMBER_ME_AUTHENTICATION = new ToggleFlag(3);
    public static final ToggleFlag ENABLE_REMEMBER_ME_DISCREET_UI = new ToggleFlag(4);
    public static final ToggleFlag ENABLE_CUSTOM_TABS = new ToggleFlag(5);
    public static final ToggleFlag ENABLE_HIDE_RM_PREFILLED_DATA = new ToggleFlag(6);
    /**
     * Set from 0 to 6 by the constants; the constructor accepts any int without a range check.
     */
    public final int index;

    public ToggleFlag(int index) {
        this.index = index;
    }

    @Override // app.config.flags.FeatureKey
    public final String getKey() {
        // For example, index 4 returns "enable_remember_me_discreet_ui"; index 6 and any unlisted
        // value, negative ones too, return the default key.
        switch (index) {
            case 0:
                return "disable_analytics";
            case 1:
                return "enable_capture_rm_saved_card_cvv";
            case 2:
                return "disable_forwarding_emails";
            case 3:
                return "disable_native_remember_me_authentication";
            case 4:
                return "enable_remember_me_discreet_ui";
            case 5:
                return "enable_custom_tabs";
            default:
                return "enable_hide_rm_prefilled_data";
        }
    }
}
