/* Stand-in for the Bigo ad SDK (served by no registry here): the consent kinds. */
package sg.bigo.ads;

public enum ConsentOptions {
    GDPR, CCPA, COPPA, LGPD
}
