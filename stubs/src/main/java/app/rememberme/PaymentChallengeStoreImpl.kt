// Stand-in for the remember-me KMP SDK's payment challenge store (no registry serves the SDK): the
// graph's SimpleObjectProvider 12 constructs it; no project code calls a member of it.
package app.rememberme

class PaymentChallengeStoreImpl
