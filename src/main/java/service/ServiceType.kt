package service

/**
 * The backend services. app/ui2/ServiceFactory gives each its path under the base URL by ordinal,
 * and the Gson of each is set up by ordinal too, so the order of the constants is their contract:
 * NONE and SOCKET take the base URL as it is, the others follow ServiceFactory's prefixes.
 */
enum class ServiceType {
    NONE,
    SOCKET,
    META,
    AFFILIATION,
    AUTH,
    PROFILE,
    CHALLENGE,
    RATE,
    OPERATION,
    EVENTS,
    CONSENT,
    EXCHANGE,
    MERCURYO_ADAPTER,
    ERROR_DESCRIPTOR,
    TARIFF,
    FEATURE_TOGGLE,
    NEWSLETTER_SUBSCRIPTION,
    PUSH_NOTIFICATION_GATEWAY,
    OPERATION_V2,
    AUTH_V2,
    EVENTS_V2,
    CHALLENGE_V2,
    AUTH_V3,
    PUBLIC,
    AML,
    INVESTMENT,
}
