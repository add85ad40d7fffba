// Stand-in for the messaging SDK's messaging screen (zendesk.messaging.android.internal.messagingscreen.MessagingActivity),
// which no registry here serves: a plain screen over the support chat that the app opened
// (app.conversation5.SupportChat, the SDK's conversation kit as the tree holds it). It lists the
// conversation's messages (each with its author's name) as they come, from the chat's REST client
// and its realtime socket, and sends what is typed in its field; a field of blanks sends nothing,
// as the SDK's composer does.
package zendesk.messaging.android.internal.messagingscreen

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.conversation.model.TextContent
import app.conversation5.SupportChat
import kotlinx.coroutines.launch
import messaging.ui.refresh

class MessagingActivity : AppCompatActivity() {

    private lateinit var chat: SupportChat
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chat = SupportChat.current ?: return finish()
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; tag = "messages" }
        val field = EditText(this).apply { tag = "composer" }
        val send = Button(this).apply { text = "Send"; tag = "send" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(this@MessagingActivity).apply { addView(list) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(field)
            addView(send)
        })
        send.setOnClickListener {
            val text = field.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            field.text.clear()
            lifecycleScope.launch { runCatching { chat.send(text) }.onFailure { field.setText(text) } }
        }
        lifecycleScope.launch { refresh() }
    }

    /** Lists the conversation's messages as they come; suspends for as long as the caller is active. */
    suspend fun observeState() {
        chat.messages.collect { messages ->
            list.removeAllViews()
            messages.forEach { message ->
                list.addView(TextView(this@MessagingActivity).apply {
                    text = "${message.displayName}: ${(message.content as? TextContent)?.text.orEmpty()}"
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The screen's end lets the chat's socket go.
        if (!isChangingConfigurations) SupportChat.current?.close()
    }
}
