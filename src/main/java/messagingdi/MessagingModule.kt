package messagingdi

/**
 * The chat client's messaging module: its binding reads the messaging settings. It holds no state: the factories it is handed (the merged provider classes,
 * by their case index) build each binding, and only check its type.
 */
class MessagingModule
