/*
 * Holds the settings for the create-password step: a required scenario and an optional old
 * password, which it exposes to AuthState as status and label. Code builds it through the public
 * constructor, where both fields have defaults. CreatePasswordConfigSerializer builds it through
 * the internal constructor, passing a bit mask of the fields it decoded. Equality and hashing both
 * use the two fields.
 */
package forgotpassword

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.password.AuthState
import app.password.AuthStatus
import serializers.SerializerFactories

@Serializable(with = CreatePasswordConfigSerializer::class)
internal class CreatePasswordConfig : OtpConfig, AuthState {
    val scenario: AuthStatus
    val oldPassword: String?

    constructor(scenario: AuthStatus = AuthStatus.SETTINGS_FORGOT, oldPassword: String? = null) : super() {
        this.scenario = scenario
        this.oldPassword = oldPassword
    }

    /** Used by [CreatePasswordConfigSerializer]; [seen] holds one bit per decoded field. */
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, scenario: AuthStatus?, oldPassword: String?) : super() {
        // Bit 1 records that the scenario was decoded. For example, seen = 2 gives 2 and 1 = 0, so
        // decoding fails with a missing-field error reported against the serializer's descriptor.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, CreatePasswordConfigSerializer.descriptor)
        }
        // Bit 1 is set here, and the serializer decodes the scenario with a non-null AuthStatus
        // serializer, so the assertion holds.
        this.scenario = scenario!!
        // If bit 2 is clear, the old password was absent from the input, so it falls back to its
        // default of null.
        this.oldPassword = if ((seen and 2) == 0) null else oldPassword
    }

    override val label: String?
        get() = oldPassword

    override val status: AuthStatus
        get() = scenario

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePasswordConfig) return false
        if (scenario != other.scenario) return false
        if (oldPassword != other.oldPassword) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scenario.hashCode()
        // A null old password contributes 0, so configs with equal scenarios and no old password
        // hash alike.
        result = 31 * result + (oldPassword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreatePassword(scenario=$scenario, oldPassword=$oldPassword)"
    }

    /**
     * PUBLICATION mode lets concurrent first reads each build the serializer, and the first value
     * stored wins. Slot 1 stays null because the serializer fetches the String serializer
     * directly.
     */
    companion object {
        /** Serializers of the fields by index; only the scenario needs one. */
        @JvmField
        val cachedChildSerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories(3)), null)
    }
}
