/*
 * Extends BaseModule with two nested TLS helpers. One is an X509 trust manager whose check methods
 * never throw and that reports no accepted issuers, so every certificate chain passes. The other
 * is a hostname verifier that returns true for any host.
 */
package app.net.module;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class NetworkModule extends BaseModule {
  public static class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(
        final X509Certificate[] x509Certificates,
        final String authType) {
    }

    @Override
    public void checkServerTrusted(
        final X509Certificate[] x509Certificates,
        final String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
  }

  public static class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(final String hostname, final SSLSession sslSession) {
      return true;
    }
  }
}
