package app.kyc

/**
 * Which verification the SDK runs; decides how its state changes and its end are routed.
 */
enum class KycMode {
    REGULAR,
    LIVENESS_CHECK,
    TAX_REMEDIATION,
    EDD,
    POA,
}
