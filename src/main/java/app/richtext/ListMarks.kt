package app.richtext

/** Zero-length mark at the start of a bullet item until BulletListFormatter.applyItem replaces it. */
class BulletMark

/** Zero-length mark at the start of a numbered item; number is the item's index in its list. */
class NumberedMark(val number: Int)
