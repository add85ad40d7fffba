/*
 * Bundles one CardDesignState for each named element of the authentication screens into a single
 * immutable value, which both AuthenticationViewState and ChallengeViewState carry.
 */
package app.authentication.state

import component.state.CardDesignState

/**
 * None of the sixteen fields has a default, so adding an element means updating every constructor
 * call.
 */
data class AuthenticationScreenStyle(
    val headingItem: CardDesignState,
    val descriptionEmailItem: CardDesignState,
    val descriptionPhoneItem: CardDesignState,
    val descriptionWhatsappItem: CardDesignState,
    val phoneDescriptionItem: CardDesignState,
    val phoneButtonTextItem: CardDesignState,
    val whatsappButtonTextItem: CardDesignState,
    val resendEmailItem: CardDesignState,
    val differentMethodItem: CardDesignState,
    val emailItem: CardDesignState,
    val changeItem: CardDesignState,
    val otpErrorItem: CardDesignState,
    val otpResendDescriptionItem: CardDesignState,
    val otpResendCtaItem: CardDesignState,
    val getToKnowUsItem: CardDesignState,
    val continueWithoutSavedDetailsItem: CardDesignState,
)
