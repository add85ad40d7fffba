/*
 * Helpers for a BouncyCastle ConfigurableProvider that register algorithm aliases or class names,
 * often by appending to a caller's StringBuilder. Many of them return a fresh builder seeded with
 * the next prefix, so a caller can chain registrations one builder at a time. The other functions
 * format exception, key, sequence and tag details into strings, read typed elements from an
 * ASN1Sequence, or do small integer arithmetic. The only state shared between calls is the EC
 * attribute map.
 */
package app.crypto.util

import java.io.IOException
import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import java.util.concurrent.ConcurrentHashMap

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.util.Arrays

/**
 * The caller's builder is mutated: the OID is appended and the whole contents become the alias key
 * for className. The returned builder is new and starts with prefix.
 */
fun appendOidRegisterBuilder(
    className: String,
    prefix: String,
    builder: StringBuilder,
    objectIdentifier: ASN1ObjectIdentifier,
    configurableProvider: ConfigurableProvider
): StringBuilder {

    builder.append(objectIdentifier)
    configurableProvider.addAlgorithm(builder.toString(), className)
    return StringBuilder().append(prefix)
}

/**
 * Computes (a*b+c)²: for a=2, b=3, c=1 the inner value is 7 and the result is 49. Int arithmetic
 * wraps on overflow without raising an error.
 */
fun squareOfLinear(a: Int, b: Int, c: Int): Int {
    val sum = a * b + c
    return sum * sum // Square the result of the linear equation
}

/**
 * Takes the same squared linear value, scales it by i and adds i1: with a=2, b=3, c=1, i=2, i1=5
 * the result is 49*2+5 = 103.
 */
fun scaledSquareOffset(
    a: Int,
    b: Int,
    c: Int,
    i: Int,
    i1: Int
): Int {
    val sum = a * b + c
    return sum * sum * i + i1
}

/**
 * Throws if element i is not an ASN.1 INTEGER, or if its value does not fit in an Int, rather than
 * truncating it.
 */
fun getIntAt(order: ASN1Sequence, i: Int): Int {
    return ASN1Integer.getInstance(order.getObjectAt(i)).intValueExact()
}

/**
 * Consumes one element from typeIter, throwing NullPointerException if that element is null, and
 * returns a new ClassCastException with no message for the caller to throw.
 */
fun unexpectedElementException(typeIter: MutableIterator<*>): ClassCastException {

    typeIter.next()!!.javaClass
    return ClassCastException()
}

fun lookupByClassName(definition: Class<*>, message: String, table: ConcurrentHashMap<String, Any>): Any? {

    val className: String = definition.name
    return table[className]
}

/**
 * Appends the exception message to the caller's builder, which stays changed, and returns all of
 * its text; a null message appends the text "null".
 */
fun appendIoMessage(e: IOException, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

fun appendArgumentMessage(e: IllegalArgumentException, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

fun concatSpec(prefix: String, spec: AlgorithmParameterSpec): String {

    return StringBuilder(prefix).append(spec).toString()
}

fun concatOid(prefix: String, generalId: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(generalId).toString()
}

fun concatOidSuffix(prefix: String, input: ASN1ObjectIdentifier, suffix: String): String {
    return StringBuilder(prefix).append(input).append(suffix).toString()
}

fun concatParamClassName(prefix: String, params: CipherParameters) = prefix + params.javaClass.name

fun appendKeyClass(key: Key, builder: StringBuilder, suffix: String): String {
    builder.append(key.javaClass)
    builder.append(suffix)
    return builder.toString()
}

fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
    builder.append(sequence.size())
    return builder.toString()
}

fun appendTagNumber(obj: ASN1TaggedObject, builder: StringBuilder): String {
    builder.append(obj.tagNo)
    return builder.toString()
}

fun registerAndConcatOid(
    configurableProvider: ConfigurableProvider,
    key: String,
    className: String,
    prefix: String,
    generalId: ASN1ObjectIdentifier
): String {

    configurableProvider.addAlgorithm(key, className)
    return StringBuilder(prefix).append(generalId).toString()
}

/**
 * Registers key s3 with the class name formed by joining s2 and className, then starts a new
 * builder that holds s4.
 */
fun registerConcatenated(
    s2: String,
    className: String,
    s3: String,
    s4: String,
    configurableProvider: ConfigurableProvider
): StringBuilder {
    configurableProvider.addAlgorithm(s3, s2+className)
    return StringBuilder(s4)
}

/**
 * The caller's builder receives s2 and then s3, and its full contents become the class name for
 * key s4; an empty builder is returned for the next entry.
 */
fun registerAppended(
    s2: String,
    s3: String,
    s4: String,
    builder: StringBuilder,
    configurableProvider: ConfigurableProvider
): StringBuilder {

    builder.append(s2)
    builder.append(s3)
    configurableProvider.addAlgorithm(s4, builder.toString())
    return StringBuilder()
}

fun registerOidAndPrefix(
    s2: String,
    prefix: String,
    builder: StringBuilder,
    objectIdentifier: ASN1ObjectIdentifier,
    configurableProvider: ConfigurableProvider
): StringBuilder {

    builder.append(objectIdentifier)
    configurableProvider.addAlgorithm(builder.toString(), s2)
    return StringBuilder(prefix)
}

fun registerAndStartBuilder(
    configurableProvider: ConfigurableProvider,
    s2: String,
    s3: String,
    s4: String
): StringBuilder {
    configurableProvider.addAlgorithm(s2, s3)
    return StringBuilder(s4)
}

/**
 * Registers two type-to-class entries that share one attribute map, and returns that same map so
 * callers can reuse it.
 */
fun registerEcAlgorithms(
    s2: String,
    ecKeyFactory: String,
    duplicateKey: String,
    ecDH: String,
    configurableProvider: ConfigurableProvider
): Map<*, *>? {

    configurableProvider.addAlgorithm(s2, ecKeyFactory, generalEcAttributes)
    configurableProvider.addAlgorithm(duplicateKey, ecDH, generalEcAttributes)
    return generalEcAttributes
}

// The key classes and formats that BouncyCastle's EC registration attaches (its own map is private).
private val generalEcAttributes: Map<String, String> = mapOf(
    "SupportedKeyClasses" to "java.security.interfaces.ECPublicKey|java.security.interfaces.ECPrivateKey",
    "SupportedKeyFormats" to "PKCS#8|X.509"
)

/**
 * intern() returns a cached canonical instance for equal identifiers; the constructor rejects
 * malformed dotted strings with an exception.
 */
fun internOid(name: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(name).intern()

/**
 * Returns normally only for null; any other value, whatever its type, raises ClassCastException.
 */
fun requireNullCast(text: Any?) {

    if (text != null) {
        throw ClassCastException()
    }
}

fun registerOidBuilder(
    builder: StringBuilder,
    objectIdentifier: ASN1ObjectIdentifier,
    configurableProvider: ConfigurableProvider,
    className: String
) {
    builder.append(objectIdentifier)
    configurableProvider.addAlgorithm(builder.toString(), className)
}

fun registerOidConcatenated(
    configurableProvider: ConfigurableProvider,
    keyPairGenerator: String,
    s3: String,
    keyAgreement: String,
    objectIdentifier: ASN1ObjectIdentifier
) {
    // Links the OID to the keyAgreement type and to the class name formed by joining
    // keyPairGenerator and s3.
    configurableProvider.addAlgorithm(keyAgreement, objectIdentifier, keyPairGenerator + s3)
}

fun getOctetsAt(order: ASN1Sequence, i: Int): ByteArray {

    // Returns a copy of the octets, so changes to the result do not reach the parsed ASN.1 object.
    return Arrays.clone(ASN1OctetString.getInstance(order.getObjectAt(i)).octets)
}
