package textutil

class TrieNode(val character: Char, exact: List<*>, val children: ArrayList<TrieNode>) {

  init {
    // Child for each character code, null when missing or ambiguous
    val next = arrayOfNulls<TrieNode>(256)
    for (index in next.indices) {
      // singleOrNull gives null both when no child matches and when several children share the
      // character.
      next[index] = children.singleOrNull { it.character == index.toChar() }
    }
  }
}
