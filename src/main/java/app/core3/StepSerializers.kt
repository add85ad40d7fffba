package app.core3

import kotlinx.serialization.KSerializer

/** The generated serializer of [PasscodeEnter] (ModelSerializer hands it out). */
object PasscodeEnterSerializer : KSerializer<PasscodeEnter> by PasscodeEnter.serializer()

/** The generated serializer of [PasswordEnter] (ListSerializer hands it out). */
object PasswordEnterSerializer : KSerializer<PasswordEnter> by PasswordEnter.serializer()
