package app.util2

import android.content.Context
import androidx.compose.runtime.MutableLongState
import app.body.Body
import app.callback.Callback

/** The getters that TaggedHolder implements (each of them throws: it holds none of these). */
interface ConversationScreenState {
    fun getBody(): Body

    fun getContext(): Context

    fun getCallback(): Callback

    fun getDispatcher(): Dispatcher

    fun getTransport(): MutableLongState
}
