package app.support

/**
 * The support backend's Retrofit service; CoreServicesFactory id 2 creates it.
 */
interface SupportApi
