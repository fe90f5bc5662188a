/*
 * Holds one shared ProxyConfig constant, created once when the class loads.
 */
package app.defaults;

import app.net.ProxyConfig;

public abstract class Defaults {
    public static final ProxyConfig DEFAULT_SCHEDULER = new ProxyConfig(18);
}
