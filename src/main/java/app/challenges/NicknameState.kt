/*
 * A profile item for the nickname row, holding the shown text, the text being edited, the end icon
 * mode and whether the field should take focus. Equality covers those four fields. The fixed title
 * and icon ids enter only hashCode and toString, and every instance shares them, so equal items
 * still hash alike. The member copy takes defaults, while the companion copy is driven by a bit
 * mask.
 */
package app.challenges

class NicknameState(
    val textValue: String,
    val textFieldValue: String?,
    val endIconState: NicknameMode,
    val shouldFocusOnTextField: Boolean,
) : ProfileItem() {
    override fun hashCode(): Int {
        // Title and start icon resource ids are fixed for this item.
        var result = 2131887563 * 31
        result = (result + 2131231446) * 31
        result = (result + textValue.hashCode()) * 31
        result = (result + (textFieldValue?.hashCode() ?: 0)) * 31
        result = (endIconState.hashCode() + result) * 31
        return shouldFocusOnTextField.hashCode() + result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NicknameState) return false
        if (this.textValue != o.textValue) return false
        if (this.textFieldValue != o.textFieldValue) return false
        if (this.endIconState != o.endIconState) return false
        if (this.shouldFocusOnTextField != o.shouldFocusOnTextField) return false
        return true
    }

    override fun toString(): String {
        return "Nickname(titleId=2131887563, startIconId=2131231446, textValue=" + textValue +
            ", textFieldValue=" + textFieldValue +
            ", endIconState=" + endIconState +
            ", shouldFocusOnTextField=" + shouldFocusOnTextField + ")"
    }

    /** A copy with the given fields changed (requestFocus is shouldFocusOnTextField). */
    fun copy(
        textValue: String = this.textValue,
        textFieldValue: String? = this.textFieldValue,
        endIconState: NicknameMode = this.endIconState,
        requestFocus: Boolean = this.shouldFocusOnTextField,
    ): NicknameState = NicknameState(textValue, textFieldValue, endIconState, requestFocus)

    companion object {
        // Bit 4 of the mask keeps the text value of the given state; the other values are always taken as passed.
        @JvmStatic
        fun copy(
            state: NicknameState,
            textValue: String?,
            textFieldValue: String?,
            endIconState: NicknameMode,
            shouldFocusOnTextField: Boolean,
            mask: Int,
        ): NicknameState {
            var value = textValue
            if (mask and 4 != 0) {
                value = state.textValue
            }
            // With mask 4 and a null textValue, the given state's textValue is used; with mask 0
            // and a null textValue, the !! throws NullPointerException.
            return NicknameState(value!!, textFieldValue, endIconState, shouldFocusOnTextField)
        }
    }
}
