/*
 * Value object reporting that an instance was created for a key and configuration. Equality and
 * hash cover all three fields, so two events match only when key, configuration and instance all
 * do. toString labels it Created.
 */
package decompose.core

import app.support.ProtoTextFormat

public class InstanceCreated(
    public val key: String,
    public val configuration: Any,
    public val instance: Any
) : ProtoTextFormat() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceCreated) return false

        if (configuration != other.configuration) return false
        if (instance != other.instance) return false
        if (key != other.key) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + instance.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    public override fun toString(): String = "Created(" +
            "configuration=$configuration, " +
            "instance=$instance, " +
            "key=$key" +
            ")"
}
