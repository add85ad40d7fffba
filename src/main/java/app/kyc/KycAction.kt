package app.kyc

/** What the identity SDK's callbacks tell the KYC screen's view model. */
sealed interface KycAction : KycEvent {
    /** The SDK's access token expired (KycTokenExpirationHandler). */
    data object TOKEN_EXPIRED : KycAction
}
