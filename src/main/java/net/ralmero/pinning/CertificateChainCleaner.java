/*
 * Rebuilds a peer's certificate list into an ordered path from the leaf to a trust anchor,
 * dropping certificates that sign nothing on that path. parseResponse asks the injected
 * TrustRootFinder for a trusted signer at each step. When none is found, it falls back to
 * signature checks against the certificates the peer sent. Equality and hash code depend only on
 * that finder.
 */
package net.ralmero.pinning;

import app.util.ListUtils;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import tls.ChainCleaner;

public final class CertificateChainCleaner extends ChainCleaner {

    public final TrustRootFinder trustRootFinder;

    public CertificateChainCleaner(TrustRootFinder trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    // Walks from the leaf towards a trusted root, following at most 9 signers.
    @Override
    public final List parseResponse(String str, List list) throws SSLPeerUnverifiedException {
        // The deque holds certificates not yet placed. The first one is taken as the leaf, and
        // removeFirst throws NoSuchElementException on an empty list.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add((Certificate) arrayDeque.removeFirst());
        boolean foundTrustedCertificate = false;
        nextSigner:
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) ListUtils.elementFromEnd(1, arrayList);
            X509Certificate trustedCertificate = this.trustRootFinder.findRoot(toVerify);
            // No trusted certificate signs toVerify, so a signer is sought among the remaining
            // peer certificates. Its subject must equal toVerify's issuer and its key must verify
            // toVerify's signature.
            if (trustedCertificate == null) {
                Iterator it = arrayDeque.iterator();
                while (it.hasNext()) {
                    X509Certificate signingCertificate = (X509Certificate) it.next();
                    if (!toVerify.getIssuerDN().equals(signingCertificate.getSubjectDN())) {
                        continue;
                    }
                    try {
                        toVerify.verify(signingCertificate.getPublicKey());
                    } catch (GeneralSecurityException unused) {
                        continue;
                    }
                    // Removing the signer from the deque keeps it from being matched again.
                    it.remove();
                    arrayList.add(signingCertificate);
                    continue nextSigner;
                }
                // With no signer left, the path is accepted only if a trusted certificate was
                // added in an earlier round.
                if (!foundTrustedCertificate) {
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
                return arrayList;
            }
            // A leaf that is itself the trusted certificate is not added twice.
            if (arrayList.size() > 1 || !toVerify.equals(trustedCertificate)) {
                arrayList.add(trustedCertificate);
            }
            // A self-signed trusted certificate ends the path. For example, a leaf signed by a
            // sent intermediate, whose signer the finder returns as a self-signed root, gives
            // leaf, intermediate, root.
            if (trustedCertificate.getIssuerDN().equals(trustedCertificate.getSubjectDN())) {
                try {
                    trustedCertificate.verify(trustedCertificate.getPublicKey());
                    return arrayList;
                } catch (GeneralSecurityException unused2) {
                }
            }
            foundTrustedCertificate = true;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof CertificateChainCleaner && ((CertificateChainCleaner) other).trustRootFinder.equals(this.trustRootFinder);
    }

    @Override
    public int hashCode() {
        return this.trustRootFinder.hashCode();
    }
}
