package app.annotation

/** The annotations that an [AnnotationHolder] carries. */
interface AnnotationSet
