/*
 * Value object reporting that the instance for a key and configuration was destroyed. equals and
 * hashCode use both fields, and toString prints Destroyed; unlike the creation event, it carries
 * no instance.
 */
package decompose.core

import app.support.ProtoTextFormat

public class InstanceDestroyed(
    public val configuration: Any,
    public val key: String
) : ProtoTextFormat() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceDestroyed) return false

        if (configuration != other.configuration) return false
        if (key != other.key) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    public override fun toString(): String = "Destroyed(" +
            "configuration=$configuration, " +
            "key=$key" +
            ")"
}
