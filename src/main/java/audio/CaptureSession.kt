package audio

/**
 * An audio source the recorder has opened; WrapperAdapter's release callbacks log the one they
 * were given by its identity hash.
 */
interface CaptureSession
