package app.auth4;

/**
 * Two callbacks: one takes no arguments, and one receives an int step.
 */
public interface StepCallbacks {
    void dismiss2();

    void showStep(int step);
}
