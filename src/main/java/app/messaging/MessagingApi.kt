package app.messaging

/**
 * The messaging backend's Retrofit service; ApiFactory id 28 creates it.
 */
interface MessagingApi
