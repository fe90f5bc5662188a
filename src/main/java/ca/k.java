/*
 * Exposes serializer(), which returns the shared n_2.a instance typed as X9.a_2.
 */
package ca;

public final class k {
    public final X9.a_2 serializer() {
        return n_2.a;
    }
}
