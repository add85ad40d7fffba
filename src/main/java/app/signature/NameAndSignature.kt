/*
 * Identifies a method by owner internal name, lookup name, parameter and return type strings, with
 * value equality over those four.
 */
package app.signature

import names.LookupName

class NameAndSignature(val classInternalName: String, val name: LookupName, val parameters: String, val returnType: String) {
    /**
     * Uses name's toString, giving owner.name(parameters)returnType.
     */
    val qualifiedSignature: String = "$classInternalName.$name($parameters)$returnType"

    override fun equals(other: Any?) = this === other || other is NameAndSignature
            && classInternalName == other.classInternalName
            && name == other.name
            && parameters == other.parameters
            && returnType == other.returnType

    /**
     * Mixes the same four fields with factor 31, matching equals; qualifiedSignature is left out
     * of both.
     */
    override fun hashCode() = 31 * (31 * (31 * classInternalName.hashCode() + name.hashCode()) + parameters.hashCode()) + returnType.hashCode()
    override fun toString() = "NameAndSignature(classInternalName=$classInternalName, name=$name, parameters=$parameters, returnType=$returnType)"
}
