/*
 * Exposes serializer(), which returns the shared B_2.a instance typed as X9.a_2.
 */
package ca;

public final class z_2 {
    public final X9.a_2 serializer() {
        return B_2.a;
    }
}
