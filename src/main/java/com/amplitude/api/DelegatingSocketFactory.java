/*
 * Wraps another SocketFactory. Each createSocket overload forwards its arguments unchanged to the
 * delegate and passes the resulting socket through configureSocket before returning it, so a
 * subclass can adjust every socket in one place.
 */
package com.amplitude.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class DelegatingSocketFactory extends SocketFactory {
  private final SocketFactory delegate;
  
  public DelegatingSocketFactory(SocketFactory delegate) {
    this.delegate = delegate;
  }
  
  /**
   * The default hook returns the socket as is. An override runs on sockets from all five
   * overloads, and any IOException it throws reaches the createSocket caller.
   */
  protected Socket configureSocket(Socket socket) throws IOException {
    return socket;
  }
  
  public Socket createSocket() throws IOException {
    return configureSocket(this.delegate.createSocket());
  }
  
  public Socket createSocket(String host, int port) throws IOException {
    return configureSocket(this.delegate.createSocket(host, port));
  }
  
  public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
    return configureSocket(this.delegate.createSocket(host, port, localAddress, localPort));
  }
  
  public Socket createSocket(InetAddress address, int port) throws IOException {
    return configureSocket(this.delegate.createSocket(address, port));
  }
  
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return configureSocket(this.delegate.createSocket(address, port, localAddress, localPort));
  }
}
