/*
 * Exposes serializer(), which returns the shared g_2.a instance typed as X9.a_2.
 */
package ca;

public final class d_2 {
    public final X9.a_2 serializer() {
        return g_2.a;
    }
}
