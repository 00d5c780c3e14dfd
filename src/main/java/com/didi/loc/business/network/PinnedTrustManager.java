/*
 * Checks a server's chain against one pinned certificate by comparing only the leaf, chain[0],
 * with equals; client certificates are always refused.
 */
package com.didi.loc.business.network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when it presents the pinned certificate; without one it trusts none.
 */
class PinnedTrustManager implements X509TrustManager {
    private final X509Certificate pinned;

    PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null pin, a null or empty chain, or any other leaf all end in the same exception; the
        // chain's other certificates are not looked at.
        if (pinned == null || chain == null || chain.length == 0 || !pinned.equals(chain[0])) {
            throw new CertificateException("The server's certificate is not the pinned one.");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("No client is trusted.");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return pinned == null ? new X509Certificate[0] : new X509Certificate[] {pinned};
    }
}
