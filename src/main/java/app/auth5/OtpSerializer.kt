package app.auth5

import kotlinx.serialization.KSerializer

/** The generated serializer of the [Otp] step (AuthMethodSerializerHolder hands it out). */
object OtpSerializer : KSerializer<Otp> by Otp.serializer()
