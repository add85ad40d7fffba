package result

import core.Dependency
import ui.ViewDependency

/** The result built from a held pair of dependencies: the core one and the view one. */
class CombinedResult(@JvmField val dependency: Dependency?, @JvmField val viewDependency: ViewDependency?)
