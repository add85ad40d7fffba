package app.network;

/**
 * Has no members: the graph hands one to AffiliationRepositoryImpl, which only keeps it.
 */
public final class BuildProvider {
}
