package app.net.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Configures TLS on an {@link SSLSocket}.
 */
public interface SocketProvider
{
    /**
     * Takes no socket argument, so its answer cannot depend on a particular connection.
     */
    boolean isAvailable();

    /**
     * True if this can configure the given socket.
     */
    boolean isSupported(SSLSocket sslSocket);

    /**
     * Returns the protocol selected for the given socket.
     */
    String selectProtocol(SSLSocket sslSocket);

    /**
     * Configures the TLS socket for the given host name and protocols.
     */
    void configureTls(SSLSocket sslSocket, String hostname, List protocols);
}
