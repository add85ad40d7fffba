package app.di

/**
 * The component of the main level's holder app.mapping7.ParentMapper: it carries the mediator
 * graph (and through it the application graph) into its scope.
 */
class AuthSessionBridge(@JvmField val mediatorComponent: MediatorComponent)
