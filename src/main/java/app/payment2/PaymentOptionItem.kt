/*
 * Describes one selectable payment option shown to the user, with display text, an error flag and
 * an optional test tag. PaymentOptionsViewModel branches on its id, and PaymentReviewIntentSetter
 * resolves its title against an activity.
 */
package app.payment2

import app.events.Formatting
import app.keyboard.ErrorText
import app.keyboard.TextResolver
import util.StringUtils
import checkout.policy.HashUtils

class PaymentOptionItem(
    val id: PaymentMethod, val iconRes: Int, val title: ErrorText, val subtitle: TextResolver, val error: Boolean, val testTag: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is PaymentOptionItem) {
                return if (id == other.id && iconRes == other.iconRes && title == other.title && subtitle == other.subtitle && error == other.error && testTag == other.testTag
                ) {
                    true
                } else {
                    false
                }
            }
            return false
        }
        return true
    }

    /**
     * Starts from id times 31 and passes the running value through helpers that mix in iconRes,
     * then title.text, subtitle and error, each with 31. testTag is added last and contributes 0
     * when null.
     */
    override fun hashCode(): Int {
        val i1 = id.hashCode() * 31
        val d = Formatting.hashCombineString(
            StringUtils.combineHash(iconRes, i1, 31), 31, title.text
        )
        val h = StringUtils.combineBoolean(
            HashUtils.combine(subtitle, d, 31), 31, error
        )
        val f = testTag
        return h + (f?.hashCode() ?: 0)
    }

    /**
     * The text begins with PaymentOption rather than the class name, so log searches must use that
     * prefix.
     */
    override fun toString(): String {
        return "PaymentOption(id=" + id + ", iconRes=" + iconRes + ", title=" + title + ", subtitle=" + subtitle + ", error=" + error + ", testTag=" + testTag + ")"
    }
}
