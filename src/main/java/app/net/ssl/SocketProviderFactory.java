package app.net.ssl;

import javax.net.ssl.SSLSocket;

/**
 * Creates a {@link SocketProvider} for sockets it supports.
 */
public interface SocketProviderFactory
{
    /**
     * Returns true if this can create a provider for the given socket.
     */
    boolean isSupportedSocket(SSLSocket sslSocket);

    /**
     * Creates a provider for the given TLS socket.
     */
    SocketProvider createProvider(SSLSocket sslSocket);
}
