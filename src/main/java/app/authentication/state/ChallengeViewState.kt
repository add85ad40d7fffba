/*
 * Holds an email, three optional HintItem values, a loading flag and the shared screen style.
 */
package app.authentication.state

import com.garvatro.components.rememberme.model.authentication.HintItem

data class ChallengeViewState(
    val email: String,
    val whatsappHint: HintItem?,
    val emailHint: HintItem?,
    val phoneHint: HintItem?,

    val isLoading: Boolean,
    val style: AuthenticationScreenStyle,
)
