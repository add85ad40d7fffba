package metadata

/** A compiled class file whose annotations are read through an argument visitor. */
interface BinaryClass
