/*
 * An action asking the view model to load a URL; equality and hash both use only url, so equal
 * instances hash alike.
 */
package app.velvelor

class LoadUrl(val url: String ) : BluetoothProbe {

    override fun toString() = "Load(url=$url)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadUrl) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
