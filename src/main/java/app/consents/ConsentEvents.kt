package app.consents

/** The user accepted the privacy policy shown. */
class AddressInteractionEffect : ConsentsEvent

/** The user accepted the terms of use shown. */
class AddUserEvent : ConsentsEvent

/** The shown document was scrolled to its end, so it may now be accepted. */
class FetchChallengesContinuation : ConsentsEvent

/** The shown document finished loading, so the common loading effect is hidden. */
class BuyEvent : ConsentsEvent

/** The privacy policy's acceptance was stored. */
data object PrivacyPolicyAccepted : ConsentsEffect

/** The terms of use's acceptance was stored. */
data object TermsOfUseAccepted : ConsentsEffect
