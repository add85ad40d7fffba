package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import com.ixrevan.sns.core.presentation.base.BaseViewModel

/** The selector screen is shown again (resumed). */
internal object DismissEvent : BaseViewModel.ViewEvent

/** The applicant taps Continue. */
internal object ContinueClickEvent : BaseViewModel.ViewEvent
