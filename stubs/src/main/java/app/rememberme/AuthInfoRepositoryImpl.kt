// Stand-in for the remember-me KMP SDK's auth info repository (no registry serves the SDK): the
// graph's SimpleObjectProvider 10 constructs it; no project code calls a member of it.
package app.rememberme

class AuthInfoRepositoryImpl
