package closure

/**
 * The host of the finished-tio screen (TioFinishedActivity), which the screen casts its parent
 * fragment or Activity to on its first click.
 */
interface TioFinishedHost
