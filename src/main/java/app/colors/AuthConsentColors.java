package app.colors;

import f1.ColorValue;
import Z0.StringUtils;
import z.StringFormatter;
import com.appsflyer.internal.k_2;
import app.ui.theme.AppColors;

/**
 * Colors for the authentication consent screen
 *
 */
final public class AuthConsentColors {
    /**
     * Text color
     */
    final public long text;
    final public long background1;
    final public long background2;

    public final static AuthConsentColors Default;
    public final static AuthConsentColors Alternate;

    static {
        // Alternate copies Default's three colors, so the two compare equal although they are
        // separate instances.
        long text = AppColors.consentText;
        long background1 = AppColors.consentBackground;
        long background2 = AppColors.patternBackground;
        Default = new AuthConsentColors(text, background1, background2);
        Alternate = new AuthConsentColors(text, background1, background2);
    }

    public AuthConsentColors(long text, long background1, long background2) {
        this.text = text;
        this.background1 = background1;
        this.background2 = background2;
    }

    /**
     * Equal only when text, background1 and background2 all pass ColorValue.colorEquals, in that
     * order.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthConsentColors)) {
            return false;
        }
        AuthConsentColors authConsentColors = (AuthConsentColors) obj;
        if (!ColorValue.colorEquals(this.text, authConsentColors.text)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.background1, authConsentColors.background1)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.background2, authConsentColors.background2)) {
            return false;
        }
        return true;
    }

    /**
     * All three fields feed the hash, matching equals. background2 is added after text and
     * background1 are combined.
     */
    @Override
    final public int hashCode() {
        return Long.hashCode(this.background2) + StringUtils.hashCombine(Long.hashCode(this.text) * 31, 31, this.background1);
    }

    @Override
    final public String toString() {
        String textString = ColorValue.colorToString(this.text);
        String background1String = ColorValue.colorToString(this.background1);
        String background2String = ColorValue.colorToString(this.background2);

        return k_2.m(StringFormatter.beginFormat("AuthConsentColors(text=", textString, ", background1=", background1String, ", background2="), background2String, ")");
    }
}
