// Stand-in for the remember-me KMP SDK's hint type (no registry serves the SDK): the channel an OTP
// hint points at. Serialized as "email", "phone", "whatsapp", in this order (StringResourceFactory
// builds its serializer from values()).
package com.garvatro.components.kmp.rememberme.shared.model

enum class HintType {
    EMAIL,
    PHONE,
    WHATSAPP,
}
