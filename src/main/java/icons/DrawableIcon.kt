package icons

/** An icon given by its drawable resource (the design system's ResourceId). */
typealias DrawableIcon = app.draw.ResourceId
