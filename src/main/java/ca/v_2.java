/*
 * Exposes serializer(), which returns the shared y_2.a instance typed as X9.a_2.
 */
package ca;

public final class v_2 {
    public final X9.a_2 serializer() {
        return y_2.a;
    }
}
