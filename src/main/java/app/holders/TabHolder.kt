package app.holders

import ui.HostContext

/**
 * Holds the host a screen's helpers act on; [kind] says what it was made for (app.support.createPolicy
 * makes kind 10 around the screen's host, which the view models read back as [host]).
 */
class TabHolder(val kind: Int, val host: HostContext)
