/*
 * Wraps a single EnvironmentType value so it can be passed around.
 */
package app.config2

import rememberme.config.EnvironmentType

class EnvironmentHolder(val environment: EnvironmentType)
