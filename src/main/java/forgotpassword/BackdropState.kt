/*
 * Sealed, serializable root type for the forgot-password stack configurations.
 */
package forgotpassword

import kotlinx.serialization.Serializable

@Serializable
sealed class BackdropState
