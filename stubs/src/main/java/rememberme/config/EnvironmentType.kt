// Stand-in for the remember-me KMP SDK's environment type (no registry serves the SDK): which of
// the SDK's back ends a remember-me session talks to, picked from the app's payment environment
// (RememberMeProvider) and compared by the payment flow (ActionLambda).
package rememberme.config

enum class EnvironmentType {
    SANDBOX,
    PROD,
}
