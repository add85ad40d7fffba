package app.loader

/** Builds a [Loader] for a registry (TaggedHolder kind 2 gives a [SourceLoader] over its source). */
interface LoaderFactory {
    fun createInterceptor(registry: LoaderRegistry): Loader
}

/** The registry a [LoaderFactory] builds its loader for. */
interface LoaderRegistry

/** A loader that a [LoaderFactory] builds. */
interface Loader

/** The source that a [SourceLoader] loads from. */
interface LoaderSource

/** Loads from [source]; [kind] says which kind of source it is. */
class SourceLoader(val kind: Int, val source: LoaderSource) : Loader
