/*
 * Event sent to the view model when a payment method is chosen.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.core.presentation.base.BaseViewModel

internal data class OnItemSelected(val typeKey: String): BaseViewModel.ViewEvent
