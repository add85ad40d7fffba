package app.config

import app.cache.Logger2

/**
 * Only holds the Logger2 passed in; it adds no behavior.
 */
class CacheLogger(val logger: Logger2) {

}
