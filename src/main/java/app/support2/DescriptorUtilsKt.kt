package app.support2

import app.builtins.BuiltinNames
import app.builtins.BuiltIns
import app.descriptors.ClassScope
import app.descriptors.Declaration
import app.descriptors.Descriptor
import app.descriptors.Member
import app.descriptors.PropertyGetter
import app.descriptors.impl.FunctionLike
import app.descriptors.impl.NamedDescriptor
import app.descriptors.impl.ReceiverParameterBase
import app.descriptors.impl.ValueParameterBase
import app.mappers.PrimaryMapper
import app.mappers.SecondaryMapper
import app.resolve.Visibility
import app.signatures.JvmType
import app.signatures.JvmTypeFactory
import app.typemapping.MappingMode
import app.types.KotlinType
import app.types.TypeUtilities

@JvmField
@Volatile
var primaryMapper : PrimaryMapper? = null

@JvmField
@Volatile
var secondaryMapper : SecondaryMapper? = null

/** Returns [value] limited to the range [min]..[max]. */
fun clampFloat(value: Float, min: Float, max: Float): Float {
    // If min > max, a value below min returns min and any other value returns max. A NaN value
    // fails both checks and is returned unchanged.
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/** Returns [value] limited to the range [min]..[max]. */
fun clampInt(value: Int, min: Int, max: Int): Int {
    // If min > max, clampInt(-1, 10, 0) gives 10 and clampInt(20, 10, 0) gives 0.
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Builds a JVM method descriptor string from a [Descriptor].
 * Handles receiver type and parameter types, mapping them to JVM types.
 *
 * @param source - The descriptor to describe.
 * @param skipReceiver - Flags: bit 1 appends the return type, bit 2 prepends the name.
 */
fun buildMethodSignature(source: Descriptor, skipReceiver: Int): String {
    // With flags 3, a member named foo taking an Int and returning Unit gives "foo(I)V".
    val withReturnType = skipReceiver and 1 != 0
    val withName = skipReceiver and 2 != 0
    val sb = StringBuilder()

    // Handle JVM name
    if (withName) {
        // A Member is written as <init> and, when bit 1 is set, always ends in V.
        val name = if (source is Member) {
            "<init>"
        } else {
            (source as NamedDescriptor).name.asString()
        }
        sb.append(name)
    }

    sb.append("(")
    
    // Handle receiver parameter
    val receiver = source.receiverParameter()
    if (receiver != null) {
        // The receiver type comes first, ahead of the value parameters.
        sb.append((receiver as ReceiverParameterBase).type.mapKotlinTypeToJvm())
    }
    
    // Handle value parameters
    for (parameter in source.valueParameters()) {
        sb.append((parameter as ValueParameterBase).type.mapKotlinTypeToJvm())
    }
    
    sb.append(")")
    
    if (withReturnType) {
        if (source !is Member) {
            // Non-nullable Unit is written as void, except for property getters
            if (BuiltIns.isConstructedFrom(source.returnType!!, BuiltinNames.unit)) {
                if (!TypeUtilities.isNullable(source.returnType!!) && source !is PropertyGetter) {
                    sb.append("V")
                } else {
                    sb.append(source.returnType!!.mapKotlinTypeToJvm())
                }
            } else {
                sb.append(source.returnType!!.mapKotlinTypeToJvm())
            }
        } else {
            sb.append("V")
        }
    }
   
    return sb.toString()
}

/**
 * Generates the JVM member signature for a [Declaration].
 *
 * @return The signature string, or null if the declaration is local, is not a member of a class
 * with a regular name, or its original is not a [FunctionLike].
 */
fun Declaration.getJvmMemberSignature(): String? {
    if (Visibility.isLocal(this)) return null
    val outerClassName = containingDeclaration() as? ClassScope
    if (outerClassName == null || outerClassName.name.isSpecial) return null
    val function = original() as? FunctionLike ?: return null
    // Flags 3 include both the name and the return type, so the result has the form
    // internalName.name(params)return.
    return WorkDatabaseHelper.getOwnerDescriptor(outerClassName, buildMethodSignature(function, 3))
}

/**
 * Maps a Kotlin type to its JVM representation.
 *
 * @return The JVM type.
 */
fun KotlinType.mapKotlinTypeToJvm(): JvmType =
    TypeMapper.mapType(this, JvmTypeFactory.instance, MappingMode.DEFAULT)
