package app.util2

import app.util.AvatarObserver

/**
 * A merged class whose [kind] tells what an instance is. 15: the password feature's module, which
 * app.nodes.NodeFactory hands to the password level it builds.
 */
class ChallengesEvent(@JvmField val kind: Int) : AvatarObserver
