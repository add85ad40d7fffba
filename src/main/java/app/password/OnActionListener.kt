package app.password

/** The host of the new password's step (PasswordCreateFragment): the change-password flow. */
interface OnActionListener
