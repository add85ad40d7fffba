package app.action

/** A conversation was added for the user, declared as ConversationAddedResult. */
internal typealias ConversationAddedEffect = ConversationAddedResult

/** A conversation was created, to be refreshed when shouldRefresh; declared as ProactiveMessageReferral. */
internal typealias ConversationCreatedEffect = ProactiveMessageReferral

/** A conversation was fetched, declared as RefreshConversationResult. */
internal typealias ConversationLoadedEffect = RefreshConversationResult

/** A message was sent (or failed to be), declared as SendMessageResult. */
internal typealias MessageSentEffect = SendMessageResult

/** The network connection changed, declared as NetworkConnectionChanged. */
internal typealias NetworkConnectionChangedEffect = NetworkConnectionChanged

/** A postback was sent, declared as SendPostbackResult. */
internal typealias PostbackSentEffect = SendPostbackResult

/** A push token is ready before any user is logged in, declared as PushTokenPrepared. */
internal typealias PushTokenPreparedEffect = PushTokenPrepared

/** The realtime socket's connection changed, declared as RealtimeConnectionChanged. */
internal typealias RealtimeConnectionChangedEffect = RealtimeConnectionChanged

/** The user was fetched again, declared as RefreshUserResult. */
internal typealias UserRefreshedEffect = RefreshUserResult

/** A user persisted from an earlier session was looked up, declared as CheckForPersistedUserResult. */
internal typealias UserRestoredEffect = CheckForPersistedUserResult
