/*
 * Holds the passcode screen's settings as a Serializable value. hashCode and toString also include
 * a back-button flag that is fixed at false.
 */
package passcode

import com.jalronex.application.R
import java.io.Serializable

data class Config(
    val requestCode: Int,
    val titleId: Int,
    val subtitleId: Int? = R.string.profile_change_passcode_subtitle,
    val showForgotPasscode: Boolean = false,
) : Serializable {

    /**
     * Combines requestCode, the constant false, titleId, subtitleId (0 when null) and
     * showForgotPasscode with multiplier 31. Equal configs still hash alike because the constant
     * is the same for every instance.
     */
    override fun hashCode(): Int {
        var result = requestCode.hashCode()
        // The back button is never visible, so its flag is always false.
        result = result * 31 + false.hashCode()
        result = result * 31 + titleId.hashCode()
        result = result * 31 + (subtitleId?.hashCode() ?: 0)
        result = result * 31 + showForgotPasscode.hashCode()
        return result
    }

    override fun toString(): String =
        "Config(requestCode=$requestCode, isBackButtonVisible=false, titleId=$titleId, " +
            "subtitleId=$subtitleId, showForgotPasscode=$showForgotPasscode)"
}
