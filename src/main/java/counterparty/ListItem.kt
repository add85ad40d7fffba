package counterparty

import app.draw.ResourceId
import app.keyboard.ErrorText
import app.keyboard.StringResource

/**
 * A list row with an icon, a title, a value, an optional arrow and an optional link.
 */
class ListItem(iconSource: ResourceId, titleProvider: StringResource, valueProvider: ErrorText, isArrowVisible: Boolean, link: String?) {
    val iconSource: ResourceId

    val titleProvider: StringResource

    val valueProvider: ErrorText

    val isArrowVisible: Boolean

    val link: String?

    constructor(iconSource: ResourceId, titleProvider: StringResource, valueProvider: ErrorText) : this(iconSource, titleProvider, valueProvider, false, null) {
    }

    /**
     * The form the transfer details build their rows in: icon, title and value, and whether the
     * value links to linkUrl (shown with the arrow).
     */
    constructor(
        title: StringResource,
        iconRes: ResourceId,
        description: ErrorText,
        isLink: Boolean = false,
        linkUrl: String? = null,
    ) : this(iconRes, title, description, isLink, linkUrl)

    init {
        this.iconSource = iconSource
        this.titleProvider = titleProvider
        this.valueProvider = valueProvider
        this.isArrowVisible = isArrowVisible
        this.link = link
        titleProvider.toString()
    }

    // determines the equality of two ListItem objects by comparing their properties
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItem) return false
        if (iconSource != other.iconSource) return false
        if (titleProvider != other.titleProvider) return false
        if (valueProvider != other.valueProvider) return false
        if (isArrowVisible != other.isArrowVisible) return false
        if (link != other.link) return false
        return true
    }

    // generates a hash code based on the properties of the ListItem class
    override fun hashCode(): Int {
        // Uses the icon id and the value's value instead of the objects themselves. Objects that
        // are equal under equals must still agree on these for the hash contract to hold.
        var result = iconSource.resourceId.hashCode()
        result = 31 * result + titleProvider.hashCode()
        result = 31 * result + valueProvider.text.hashCode()
        result = 31 * result + isArrowVisible.hashCode()
        val link = link
        // A null link contributes 0.
        result = 31 * result + (if (link != null) link.hashCode() else 0)
        return result
    }

    // returns a string representation of the ListItem object
    override fun toString(): String {
        return "ListItem(iconSource=" + iconSource + ", titleProvider=" + titleProvider + ", valueProvider=" + valueProvider + ", isArrowVisible=" + isArrowVisible + ", link=" + link + ")"
    }
}
