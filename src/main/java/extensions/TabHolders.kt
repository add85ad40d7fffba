package extensions

import app.holders.TabHolder

/** The screen host held by [holder] (its value), as app.support.createPolicy wraps it. */
fun findTabHolder(holder: holder.TabHolder): TabHolder = TabHolder(10, holder.value!!)
