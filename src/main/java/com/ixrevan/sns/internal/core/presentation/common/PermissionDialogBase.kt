package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.core.presentation.base.BaseScreen

/**
 * A part of a screen that asks the applicant for a permission through a dialog.
 */
internal abstract class PermissionDialogBase(screen: BaseScreen) : BaseScreenDelegate(screen)
