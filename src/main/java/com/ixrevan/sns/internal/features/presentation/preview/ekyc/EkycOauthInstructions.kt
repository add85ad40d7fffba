/*
 * Optional title, body and button texts for the instructions sheet.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

data class EkycOauthInstructions(
    val title: CharSequence?,
    val body: CharSequence?,
    val buttonText: CharSequence?,
)
