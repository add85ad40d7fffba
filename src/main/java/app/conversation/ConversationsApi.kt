package app.conversation

/**
 * The conversations backend's Retrofit service; CoreServicesFactory id 0 creates it.
 */
interface ConversationsApi
