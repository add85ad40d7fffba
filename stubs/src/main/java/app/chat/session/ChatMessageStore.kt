// Stand-in for the messaging SDK's message store (no registry serves the SDK): the type app.auth.session.ObjectFactory's default
// case casts a graph slot to when it builds the support chat session; no member of it is called.
package app.chat.session

class ChatMessageStore
