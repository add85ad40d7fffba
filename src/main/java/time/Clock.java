package time;

/**
 * A source of time that the transport backends are given ({@code app.transport.backend.BackendDependencies}:
 * a wall clock and an uptime clock).
 */
public interface Clock {
}
