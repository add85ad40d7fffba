package image

/** An image that the image memory cache holds ([image.cache.ImageValue]). */
interface ImageSource
