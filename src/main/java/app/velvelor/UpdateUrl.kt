/*
 * An action the view model turns into a LoadUrl with the same url; equality and hash use url
 * alone.
 */
package app.velvelor

class UpdateUrl(val url: String ) : BluetoothProbe {

    override fun toString() = "UpdateUrl(url=$url)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUrl) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
