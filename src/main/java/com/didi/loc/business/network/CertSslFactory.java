/*
 * Builds a TLS socket factory whose trust decisions go only through a PinnedTrustManager made from
 * one certificate supplied as text. The constructor parses the certificate, wraps it in that trust
 * manager, initializes a TLS SSLContext with it, and keeps the resulting factory for
 * getSocketFactory.
 */
package com.didi.loc.business.network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

class CertSslFactory {

    private final SSLSocketFactory socketFactory;
    private final PinnedTrustManager trustManager;

    public CertSslFactory(String certString) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate certificate = parseCertificate(certString);
        trustManager = new PinnedTrustManager(certificate);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null random source let the context use its defaults, while
        // passing just this one trust manager replaces the platform default trust managers for
        // checking servers.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
        socketFactory = sslContext.getSocketFactory();
    }

    /**
     * Returns null for a null or blank string, and also when parsing fails, because any exception
     * is printed and swallowed; the stream is closed in every case.
     */
    private static X509Certificate parseCertificate(String certString) {
        if (certString == null || certString.trim().isEmpty()) {
            return null;
        }

        InputStream inputStream = new ByteArrayInputStream(certString.getBytes());
        X509Certificate certificate = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            certificate = (X509Certificate) cf.generateCertificate(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { inputStream.close(); } catch (Throwable ignored) {}
        }
        return certificate;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
