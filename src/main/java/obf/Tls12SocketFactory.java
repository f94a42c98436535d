/*
 * Each createSocket overload forwards its arguments to the wrapped factory and then passes the
 * result through patch before returning it. Cipher suite queries go straight to the delegate.
 */
package obf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps another socket factory and enables only TLS 1.2 on the SSL sockets it creates.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * One shared array, passed to every SSL socket this factory creates.
     */
    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

    /**
     * Does all socket creation; this class only changes protocols afterwards.
     */
    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers over an existing socket s; autoClose passes through unchanged.
     */
    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket patch(Socket s) {
        // Sockets that are not SSLSocket come back unchanged. setEnabledProtocols replaces the
        // whole enabled list, and SSLSocket throws IllegalArgumentException if TLSv1.2 is
        // unsupported.
        if (s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(TLS_V12_ONLY);
        }
        return s;
    }
}
