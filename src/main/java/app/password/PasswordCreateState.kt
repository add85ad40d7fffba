/*
 * Holds the immutable screen state for password creation: the entered texts, their error string
 * ids, the condition checklist, visibility and checked flags for the consent box and each policy
 * box, and whether Continue is enabled. The defaults start with empty text, no errors, every box
 * hidden and unchecked, and Continue disabled. The companion copy builds a new state from a
 * bitmask, taking each field either from an existing state or from its own argument.
 */
package app.password

import androidx.annotation.StringRes
import com.jalronex.application.R
import app.state.BaseState

data class PasswordCreateState(
    @StringRes val titleId: Int = R.string.title_create_files_password,
    val password: String = "",
    @StringRes val errorStringId: Int? = null,
    val repeatPassword: String = "",
    @StringRes val repeatErrorStringId: Int? = null,
    val list: List<ConditionResult> = emptyList(),

    val isConsentsVisible: Boolean = false,
    val isConsentsChecked: Boolean = false,

    val isTermsPolicyVisible: Boolean = false,
    val isTermsPolicyChecked: Boolean = false,

    val isCustodyPolicyVisible: Boolean = false,
    val isCustodyPolicyChecked: Boolean = false,

    val isExecutionPolicyVisible: Boolean = false,
    val isExecutionPolicyChecked: Boolean = false,

    val isContinueButtonEnabled: Boolean = false
) : BaseState() {
    companion object {
        /**
         * copy in the compiled call form (SettingsCopyLambda): a set bit of [mask] (bit n = the n-th
         * field) keeps [state]'s value, a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: PasswordCreateState, titleId: Int, password: String?, errorStringId: Int?, repeatPassword: String?,
            repeatErrorStringId: Int?, list: List<ConditionResult>?, isConsentsVisible: Boolean, isConsentsChecked: Boolean,
            isTermsPolicyVisible: Boolean, isTermsPolicyChecked: Boolean, isCustodyPolicyVisible: Boolean,
            isCustodyPolicyChecked: Boolean, isExecutionPolicyVisible: Boolean, isExecutionPolicyChecked: Boolean,
            isContinueButtonEnabled: Boolean, mask: Int
        ): PasswordCreateState {
            // Bit n of mask selects field n in declaration order; for example, mask 5 (binary 101)
            // keeps titleId and errorStringId from state and takes every other field from the
            // arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return PasswordCreateState(
                if (keep(0)) state.titleId else titleId,
                if (keep(1)) state.password else password!!,
                if (keep(2)) state.errorStringId else errorStringId,
                if (keep(3)) state.repeatPassword else repeatPassword!!,
                if (keep(4)) state.repeatErrorStringId else repeatErrorStringId,
                if (keep(5)) state.list else list!!,
                if (keep(6)) state.isConsentsVisible else isConsentsVisible,
                if (keep(7)) state.isConsentsChecked else isConsentsChecked,
                if (keep(8)) state.isTermsPolicyVisible else isTermsPolicyVisible,
                if (keep(9)) state.isTermsPolicyChecked else isTermsPolicyChecked,
                if (keep(10)) state.isCustodyPolicyVisible else isCustodyPolicyVisible,
                if (keep(11)) state.isCustodyPolicyChecked else isCustodyPolicyChecked,
                if (keep(12)) state.isExecutionPolicyVisible else isExecutionPolicyVisible,
                if (keep(13)) state.isExecutionPolicyChecked else isExecutionPolicyChecked,
                if (keep(14)) state.isContinueButtonEnabled else isContinueButtonEnabled
            )
        }
    }
}
