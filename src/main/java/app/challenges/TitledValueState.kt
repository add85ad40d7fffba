/*
 * A profile item that shows a fixed title and start icon, with value text from an ErrorText.
 * Equality compares those three fields, and toString also prints an endIconId that is always null.
 */
package app.challenges

import app.keyboard.ErrorText

class TitledValueState(
    val titleId: Int,
    val startIconId: Int,
    val valueTextProvider: ErrorText,
) : ProfileItem() {
    override fun hashCode(): Int {
        var result = titleId * 31
        // The end icon id is always null and adds nothing but another factor of 31.
        result = (result + startIconId) * 961
        // For example, titleId 1 and startIconId 2 give (1 * 31 + 2) * 961 = 31713, to which the
        // value text's hash is added.
        return valueTextProvider.hashCode() + result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TitledValueState) return false
        if (this.titleId != o.titleId) return false
        if (this.startIconId != o.startIconId) return false
        if (null != null) return false
        if (this.valueTextProvider != o.valueTextProvider) return false
        return true
    }

    override fun toString(): String {
        return buildString {
            append("Data")
            append('(')
            append("titleId=")
            append(titleId)
            append(", ")
            append("startIconId=")
            append(startIconId)
            append(", ")
            append("endIconId=")
            append(null as String?)
            append(", ")
            append("valueTextProvider=")
            append(valueTextProvider)
            append(')')
        }
    }
}
