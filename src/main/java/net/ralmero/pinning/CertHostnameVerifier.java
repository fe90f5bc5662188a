/*
 * Checks whether a server certificate is valid for a hostname by reading the certificate's subject
 * alternative names. verify takes the first peer certificate from the TLS session and passes it to
 * matchesHostname. matchesHostname compares IP-address entries (type 7) when the hostname matches
 * Patterns.ipAddressPattern, and DNS-name entries (type 2) otherwise. Both read names through
 * getSubjectAltNames, and getHostnames merges the two kinds. No per-call state is kept, so one
 * shared INSTANCE serves every caller.
 */
package net.ralmero.pinning;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import netutil.Patterns;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * IP-address names come first, then DNS names, in a list sized for both; a certificate without
     * usable names gives an empty list.
     */
    public static ArrayList getHostnames(X509Certificate certificate) {
        List subjectAltNames = getSubjectAltNames(certificate, 7);
        List subjectAltNames2 = getSubjectAltNames(certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNames2.size() + subjectAltNames.size());
        arrayList.addAll(subjectAltNames);
        arrayList.addAll(subjectAltNames2);
        return arrayList;
    }

    /**
     * Each entry is a list holding the Integer type first and the value second. Entries shorter
     * than two, with a null type or value, or of another type are skipped.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int type) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            // A certificate without the extension gives null here; like a parse failure below, it
            // becomes an empty list, so callers see no names instead of an exception.
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            Iterator it = subjectAlternativeNames.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return arrayList;
                }
                List list = (List) it.next();
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == type) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesHostname(String hostname, X509Certificate certificate) {
        boolean matchesDnsPattern;
        String str;
        // An IP hostname is compared only with IP-address entries, as whole strings ignoring case;
        // DNS entries are never consulted for it.
        if (Patterns.ipAddressPattern.matcher(hostname).matches()) {
            List subjectAltNames = getSubjectAltNames(certificate, 7);
            int size = subjectAltNames.size();
            for (int i = 0; i < size; i++) {
                if (hostname.equalsIgnoreCase((String) subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        String lowerCase = hostname.toLowerCase(Locale.US);
        Iterator it = getSubjectAltNames(certificate, 2).iterator();
        while (true) {
            if (it.hasNext()) {
                str = (String) it.next();
                // An empty hostname or one starting with a dot or ending in two dots skips every
                // entry, so the method returns false; malformed entries are skipped one by one.
                if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && str != null && str.length() != 0 && !str.startsWith(".") && !str.endsWith("..")) {
                    // A trailing dot is added to both sides so that example.com and example.com.
                    // compare equal. lowerCase keeps its dot across iterations, where this check
                    // no longer changes it.
                    if (!lowerCase.endsWith(".")) {
                        lowerCase = lowerCase + '.';
                    }
                    if (!str.endsWith(".")) {
                        str = str + '.';
                    }
                    String lowerCase2 = str.toLowerCase(Locale.US);
                    // A pattern without an asterisk needs an exact match. Otherwise it must begin
                    // with "*.", must not be just "*.", and must be no longer than the hostname,
                    // or it matches nothing.
                    if (!lowerCase2.contains("*")) {
                        matchesDnsPattern = lowerCase.equals(lowerCase2);
                    } else if (lowerCase2.startsWith("*.") && lowerCase2.indexOf(42, 1) == -1 && lowerCase.length() >= lowerCase2.length() && !"*.".equals(lowerCase2)) {
                        // "*.com" -> ".com"
                        String suffix = lowerCase2.substring(1);
                        if (lowerCase.endsWith(suffix)) {
                            // The wildcard may only stand for a single label
                            int length = lowerCase.length() - suffix.length();
                            matchesDnsPattern = length <= 0 || lowerCase.lastIndexOf(46, length - 1) == -1;
                        } else {
                            matchesDnsPattern = false;
                        }
                    } else {
                        matchesDnsPattern = false;
                    }
                    // The first matching entry returns true; running out of entries returns false.
                    if (matchesDnsPattern) {
                        break;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String hostname, SSLSession session) {
        try {
            // An unverified peer raises SSLPeerUnverifiedException, a subclass of SSLException, so
            // it yields false rather than propagating.
            return matchesHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
