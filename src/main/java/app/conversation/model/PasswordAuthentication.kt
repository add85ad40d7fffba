package app.conversation.model

import app.support2.ProtoExtensions

/** The user is authenticated with the session token the server gave it. */
data class PasswordAuthentication(val token: String) : ProtoExtensions()
