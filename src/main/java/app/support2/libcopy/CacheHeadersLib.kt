package app.support2

// Library code that R8 merged into CacheHeaders.kt (no project caller): kept verbatim, out of the build.

import okhttp3.CacheControl
import okhttp3.Headers

    fun parseCacheControl(headers: Headers): CacheControl {
        var noCache = false
        var noStore = false
        // -1 marks a numeric directive that never appeared. It stays -1 unless a matching
        // directive is read below.
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false

        var canUseHeaderValue = true
        var headerValue: String? = null

        val headerCount = headers.size
        for (i in 0 until headerCount) {
            val fieldName = headers.name(i)
            val value = headers.value(i)

            // Header names match in any letter case.
            if (fieldName.equals("Cache-Control", true)) {
                headerValue = when (headerValue) {
                    null -> value
                    else -> {
                        // A repeated Cache-Control header keeps the first text and marks it
                        // unusable, but its directives are still parsed below.
                        canUseHeaderValue = false
                        headerValue
                    }
                }
            } else if (!fieldName.equals("Pragma", true)) {
                // Every other header is skipped before the parsing loop.
                continue
            } else {
                canUseHeaderValue = false
            }

            // Each pass reads one directive and its optional parameter.
            var pos = 0
            while (pos < value.length) {
                var tokenStart = pos
                // Advance to the next '=', ',' or ';'
                while (pos < value.length && value[pos] !in "=,;") {
                    pos++
                }
                // For "no-cache, max-age=60", this yields "no-cache" with a null parameter, then
                // "max-age" with the parameter "60".
                val directive = value.substring(tokenStart, pos).trim()
                // Stays null for a bare directive such as "public".
                val parameter: String?
                if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                    // Steps past the separator. At the end of the string it steps past the end,
                    // which ends the loop.
                    pos++
                    parameter = null
                } else {
                    pos++
                    // Skip spaces and tabs after '='
                    while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                        pos++
                    }
                    // A quoted parameter is taken verbatim between the quotes, without trimming.
                    if (pos < value.length && value[pos] == '\"') {
                        tokenStart = pos + 1
                        val close: Int = value.indexOf('\"', tokenStart)
                        parameter = value.substring(tokenStart, close)
                        // This leaves pos on the separator after the closing quote. For
                        // `max-age="60", public`, the next pass reads an empty directive, which
                        // matches nothing, and then reads "public".
                        pos = close + 1
                    } else {
                        tokenStart = pos
                        while (pos < value.length && value[pos] !in ",;") {
                            pos++
                        }
                        // An unquoted parameter runs up to the next ',' or ';' and is trimmed.
                        parameter = value.substring(tokenStart, pos).trim()
                    }
                }
                when {
                    // Directive names match in any letter case, and unknown names are ignored. A
                    // repeated flag stays true, while a repeated numeric directive keeps the last
                    // value read.
                    directive.equals("no-cache", ignoreCase = true) -> noCache = true
                    directive.equals("no-store", ignoreCase = true) -> noStore = true
                    directive.equals("max-age", ignoreCase = true) -> maxAgeSeconds = hr.c_2.x(-1, parameter)
                    directive.equals("s-maxage", ignoreCase = true) -> sMaxAgeSeconds = hr.c_2.x(-1, parameter)
                    directive.equals("private", ignoreCase = true) -> isPrivate = true
                    directive.equals("public", ignoreCase = true) -> isPublic = true
                    directive.equals("must-revalidate", ignoreCase = true) -> mustRevalidate = true
                    directive.equals("max-stale", ignoreCase = true) -> maxStaleSeconds = hr.c_2.x(Int.MAX_VALUE, parameter)
                    directive.equals("min-fresh", ignoreCase = true) -> minFreshSeconds = hr.c_2.x(-1, parameter)
                    directive.equals("only-if-cached", ignoreCase = true) -> onlyIfCached = true
                    directive.equals("no-transform", ignoreCase = true) -> noTransform = true
                    directive.equals("immutable", ignoreCase = true) -> immutable = true
                }
            }
        }
        // Applied after the loop, because a later header can invalidate a value that was already
        // stored.
        if (!canUseHeaderValue) {
            headerValue = null
        }
        return CacheControl(
            noCache = noCache,
            noStore = noStore,
            maxAgeSeconds = maxAgeSeconds,
            sMaxAgeSeconds = sMaxAgeSeconds,
            isPrivate = isPrivate,
            isPublic = isPublic,
            mustRevalidate = mustRevalidate,
            maxStaleSeconds = maxStaleSeconds,
            minFreshSeconds = minFreshSeconds,
            onlyIfCached = onlyIfCached,
            noTransform = noTransform,
            immutable = immutable,
            headerValue = headerValue,
        )
    }
