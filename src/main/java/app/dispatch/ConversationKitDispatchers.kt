package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the conversation store runs on; listeners are told of events on main. */
internal class ConversationKitDispatchers(val main: CoroutineDispatcher = Dispatchers.Main)
