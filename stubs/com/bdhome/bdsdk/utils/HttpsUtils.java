// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Builds the TLS socket factory and trust manager for the HTTP client: trusts the given X.509
// certificates and presents the client key of an optional BKS store. When no given stream holds a
// certificate (HomeApp passes a raw sound resource), the platform's trust manager is used, so the
// app still starts and checks servers the normal way.
package com.bdhome.bdsdk.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    private static final String TAG = "HttpsUtils";

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams params = new SSLParams();
        try {
            X509TrustManager trustManager = trustManager(certificates);
            KeyManager[] keyManagers = keyManagers(bksFile, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, new TrustManager[]{trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
        } catch (Exception e) {
            throw new IllegalStateException("TLS setup failed", e);
        }
        return params;
    }

    /** A trust manager for the certificates, or the platform's when none of them parses. */
    private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        int count = 0;
        if (certificates != null) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (InputStream in : certificates) {
                if (in == null) {
                    continue;
                }
                try {
                    for (Certificate certificate : factory.generateCertificates(in)) {
                        keyStore.setCertificateEntry("cert" + count++, certificate);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "not a certificate, skipped: " + e);
                } finally {
                    close(in);
                }
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(count > 0 ? keyStore : null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    /** Key managers from a BKS client key store, or null (no client certificate). */
    private static KeyManager[] keyManagers(InputStream bksFile, String password) throws Exception {
        if (bksFile == null || password == null) {
            return null;
        }
        try {
            KeyStore clientStore = KeyStore.getInstance("BKS");
            clientStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientStore, password.toCharArray());
            return kmf.getKeyManagers();
        } finally {
            close(bksFile);
        }
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
