package app.field

/** A screen whose input fields show their own errors (set from its state). */
interface ErrorViewHost
