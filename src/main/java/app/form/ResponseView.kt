/*
 * Shows a form field's answer as a vertical title over response text. All rendering goes through
 * addListener, which passes the current RenderState to the given function and paints the returned
 * title, response and colour onto both text views. It then keeps that state for the next call, and
 * init calls it once with the identity function to paint the starting state.
 */
package app.form

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ListenerRegistry
import app.media.adapter.ObjectWrapper

internal class ResponseView @JvmOverloads constructor(context: Context) : LinearLayout(context, null, 0, 0),
    ListenerRegistry<RenderState> {

    private val titleView: TextView
    private val responseView: TextView

    private var renderState = RenderState(ObjectWrapper())

    init {
        View.inflate(context, R.layout.view_response_field, this)
        orientation = VERTICAL
        titleView = findViewById(R.id.responseFormTitle)
        responseView = findViewById(R.id.responseFormResponse)
        addListener { it }
    }

    override fun addListener(renderingUpdate: (RenderState) -> RenderState) {
        val newState = renderingUpdate(renderState)
        val textColor = newState.state.textColor
        titleView.setTextColor(textColor)
        val states = newState.state
        responseView.setTextColor(states.textColor)
        titleView.text = states.title
        responseView.text = states.response
        renderState = newState
    }
}
