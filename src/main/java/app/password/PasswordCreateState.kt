package app.password

import androidx.annotation.StringRes
import com.jalronex.application.R
import app.state.BaseState

/**
 * Screen state. Each *Visible flag pairs with a *Checked flag. The error ids stay null while there
 * is nothing to show, and the list holds one entry per password rule.
 */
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
) : BaseState()
