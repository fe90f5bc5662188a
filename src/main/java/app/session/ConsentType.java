/*
 * Four consent bases: consent or legitimate interest, each also flexible.
 */
package app.session;

public enum ConsentType {
  CONSENT,
  LEGITIMATE_INTEREST,
  FLEXIBLE_CONSENT,
  FLEXIBLE_LEGITIMATE_INTEREST
}
