/*
 * Property keys for image data: destination, size, and whether the replacement text is a link.
 */
package app.text.style;

import properties.PropertyKey;

public abstract class ImageKeys {
    public static final PropertyKey IMAGE_DESTINATION = new PropertyKey("image-destination");
    public static final PropertyKey IMAGE_REPLACEMENT_TEXT_IS_LINK = new PropertyKey("image-replacement-text-is-link");
    public static final PropertyKey IMAGE_SIZE = new PropertyKey("image-size");
}
