package app.conversation.model

import app.support2.ProtoExtensions

/** The user is authenticated with a signed JWT. */
data class JwtAuth(val jwt: String) : ProtoExtensions()
