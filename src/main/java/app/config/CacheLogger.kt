/*
 * Holds a Logger2 as a public property and declares no behavior.
 */
package app.config

import app.logging.Logger2

class CacheLogger(val logger: Logger2) {

}
