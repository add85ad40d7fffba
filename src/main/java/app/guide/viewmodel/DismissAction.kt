package app.guide.viewmodel

/**
 * An action the guide's article viewer handles: load a page, refresh its colours, open an
 * attachment.
 */
interface DismissAction
