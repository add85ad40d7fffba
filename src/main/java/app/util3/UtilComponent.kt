package app.util3

/** What MiscProvider hands out for a type it does not name; a new one each get(). */
class UtilComponent
