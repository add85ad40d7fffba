package app.send

/**
 * The host of the send flow's fragments (SendDataFragment, SendConfirmFragment): the send activity
 * or a parent fragment that takes their results.
 */
interface OnActionListener
