/*
 * Pairs a source name with an SDK version, printed as "<source> Client/<sdkVersion>".
 */
package app.info

class ClientInfo(val source: String, val sdkVersion: String) {
    override fun toString(): String = "$source Client/$sdkVersion"
}
