/*
 * Invokes the dispatcher on the target as a side effect, consumes no characters and returns the
 * start position unchanged.
 */
package app.parser

import app.actions.LambdaDispatcher

internal class ActionParser(val operation: LambdaDispatcher) : Parser {
    override fun match(
        target: Copyable,
        of: CharSequence,
        startInclusive: Int
    ): Any {
        operation(target)
        return startInclusive
    }
}
