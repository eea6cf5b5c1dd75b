package api;

/** Consent given to the analytics SDK (GDPR). */
public interface Consent {
}
