package app.annotation

/** Something that carries annotations (TaggedHolder kind 14). */
interface AnnotationHolder {
    fun getAnnotations(): AnnotationSet
}
