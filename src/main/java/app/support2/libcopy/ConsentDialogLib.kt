package app.support2

// Library code that R8 merged into ConsentDialog.kt (kotlinx-datetime's format builder helpers: alternative, literal and optional
// sections; no project caller): kept verbatim, out of the build.

import app.parsing.AlternativeParsingScope
import app.parsing.AlternativesNode
import app.parsing.ContainerNode
import app.parsing.NodeScope
import app.parsing.OptionalNode

// Builds each alternative and the primary format in a fresh scope and appends them as one node.
@Suppress("UNCHECKED_CAST")
fun <T : NodeScope> T.addAlternativeFormats(
    vararg alternativeFormats: T.() -> Unit,
    primaryFormat: T.() -> Unit,
) {
    // createEmpty and listNode need AlternativeParsingScope; any other NodeScope throws here, so
    // the unchecked casts below are reached only for that scope.
    if (this !is AlternativeParsingScope) {
        throw IllegalStateException("impossible")
    }
    val otherFormats = alternativeFormats as Array<AlternativeParsingScope.() -> Unit>
    val mainFormat = primaryFormat as AlternativeParsingScope.() -> Unit
    val alternatives = ArrayList<ContainerNode>(otherFormats.size)
    // Each alternative is built in its own empty scope so its nodes stay out of the receiver's
    // list; their order is kept.
    for (format in otherFormats) {
        val child = createEmpty()
        child.format()
        alternatives.add(ContainerNode(child.listNode().items))
    }
    // The primary format runs after all alternatives.
    val mainChild = createEmpty()
    mainChild.mainFormat()
    val main = ContainerNode(mainChild.listNode().items)
    // The receiver gets one AlternativesNode; with no alternatives its list is empty.
    listNode().add(AlternativesNode(main, alternatives))
}

fun NodeScope.literalChar(value: Char) {
    appendLiteral(value.toString())
}

// Appends the format built in a fresh scope as an optional section shown as ifZero.
@Suppress("UNCHECKED_CAST")
fun <T : NodeScope> T.optionalSection(ifZero: String = "", format: T.() -> Unit) {
    if (this !is AlternativeParsingScope) {
        throw IllegalStateException("impossible")
    }
    val innerFormat = format as AlternativeParsingScope.() -> Unit
    val target = listNode()
    // Built in a fresh scope so the inner nodes are added once, wrapped in the OptionalNode, not
    // inline.
    val child = createEmpty()
    child.innerFormat()
    val inner = ContainerNode(child.listNode().items)
    target.add(OptionalNode(ifZero, inner))
}
