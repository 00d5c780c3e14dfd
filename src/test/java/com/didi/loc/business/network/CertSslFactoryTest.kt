/*
 * Checks that CertSslFactory yields a socket factory whose trust manager accepts only the PEM
 * certificate it was built with. The test reads the private trustManager field by reflection, so
 * renaming or retyping that field breaks it. Helpers parse PEM text into X509Certificate objects
 * and turn a CertificateException into a boolean, so acceptance and refusal can be asserted side
 * by side.
 */
package com.didi.loc.business.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CertSslFactoryTest {
    /**
     * Two distinct PEM certificates: the first is handed to the factory, and the second is the
     * unrelated one that must be refused.
     */
    private val pinned = """-----BEGIN CERTIFICATE-----
MIICEDCCAXmgAwIBAgIUHNK1LWmjYrssN5ecdxfF9OufKekwDQYJKoZIhvcNAQEL
BQAwGTEXMBUGA1UEAwwOcGlubmVkLmV4YW1wbGUwIBcNMjYxMjE3MDkyOTU5WhgP
MjEyNjExMjMwOTI5NTlaMBkxFzAVBgNVBAMMDnBpbm5lZC5leGFtcGxlMIGfMA0G
CSqGSIb3DQEBAQUAA4GNADCBiQKBgQDd+//ncricpjiDPs+BYQbDMZ203dtsbpX5
DigIASmpOyQPDGDKXQcR4tZnMSric5AeYB9Q8XhB/QZcOZQ6LJLAURUEXhlJ7ozu
06TZenSgGd4xzwvlSOGZa67US3/6HW+2eZcYcmf3wxOnIJpbeiy4Rmdj2ZHWpaGg
iV7zmboElQIDAQABo1MwUTAdBgNVHQ4EFgQUB/FvuL1OmWe6svOZXngWdzzmy0ow
HwYDVR0jBBgwFoAUB/FvuL1OmWe6svOZXngWdzzmy0owDwYDVR0TAQH/BAUwAwEB
/zANBgkqhkiG9w0BAQsFAAOBgQCN9odaEhb642YGkj8MgSEakfSNN+XhUslol/Fh
La5h3CPzcag8tpYzWWfyLBNC4uKwaGwIBGYDxnflyBAT6FRl6UbpKXrY04fbvI4I
DrKb41UKpvnZAY00Es6OuhS2w+VADLMVV6m54H48tnDRTrecUaNodtfONcFF6cD1
v9XpOQ==
-----END CERTIFICATE-----"""
    private val other = """-----BEGIN CERTIFICATE-----
MIICDjCCAXegAwIBAgIUCuyZthN3pmOfqvCDdo0WQftjj48wDQYJKoZIhvcNAQEL
BQAwGDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTAgFw0yNjEyMTcwOTI5NTlaGA8y
MTI2MTEyMzA5Mjk1OVowGDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTCBnzANBgkq
hkiG9w0BAQEFAAOBjQAwgYkCgYEAuQ+G8hB3LAmOysB/LcqeaFlvWOWGH33ffnfi
WAs6KGKCJzf5CZKu61aF6QG2GGBGniqo6VnizkGsYxvmYIdKjgmXxncngzsupCC8
/61jBGt3kJ7XEeVn0jKf6PoJCgUWkNkoTuV6A8fKBaFd14Z/7D9S0wtTAK0TNZ0O
NRfuxNUCAwEAAaNTMFEwHQYDVR0OBBYEFOlToLvj2A/Sj8foSMSdO2l1gf6xMB8G
A1UdIwQYMBaAFOlToLvj2A/Sj8foSMSdO2l1gf6xMA8GA1UdEwEB/wQFMAMBAf8w
DQYJKoZIhvcNAQELBQADgYEAGZokyPfeHKgaTA0MaQkimBSv3RzQB9+cPTC2GoK9
E6hvrO+3aZIWdzN3agV0A/BdGsL7za4bkzmJree0D+41lGd7nNhzjD9lcvq4KWkq
tJXCj9gGXJrq7Ki6iUdfNTyKfEbUg+iWt7pD7Hip7qHYtEIrk0O+24Fa/C6gb/e2
zzk=
-----END CERTIFICATE-----"""

    /**
     * Parses one PEM block with the platform X.509 factory; a malformed string throws
     * CertificateException here, before any trust check runs.
     */
    private fun cert(pem: String) =
        CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(pem.toByteArray())) as X509Certificate

    /**
     * Depends on the exact field name trustManager and on that field holding an X509TrustManager.
     */
    private fun trustOf(factory: CertSslFactory) =
        CertSslFactory::class.java.getDeclaredField("trustManager").apply { isAccessible = true }.get(factory) as X509TrustManager

    /**
     * True only for a CertificateException; success yields null, and any other exception type also
     * gives false, so an unexpected crash does not pass as a refusal.
     */
    private fun rejects(trust: X509TrustManager, cert: X509Certificate) =
        runCatching { trust.checkServerTrusted(arrayOf(cert), "RSA") }.exceptionOrNull() is CertificateException

    @Test
    fun trustsThePinnedCertificateAloneAndRejectsOthers() {
        val factory = CertSslFactory(pinned)
        assertNotNull(factory.socketFactory)
        val trust = trustOf(factory)
        // No assertion is needed: checkServerTrusted returns normally on acceptance, and the test
        // fails if it throws.
        trust.checkServerTrusted(arrayOf(cert(pinned)), "RSA")
        assertEquals(true, rejects(trust, cert(other)))
        // single() also demands exactly one accepted issuer and throws if the array is empty or
        // longer.
        assertEquals(cert(pinned), trust.acceptedIssuers.single())
        // An empty PEM string must still construct a factory, and its trust manager then refuses
        // even the pinned certificate.
        assertEquals(true, rejects(trustOf(CertSslFactory("")), cert(pinned)))
    }
}
