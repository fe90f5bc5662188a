/*
 * Subclass of c_2 that adds nothing and passes its map and builder straight to the c_2
 * constructor.
 */
package ca;

public final class p_2 extends c_2 {
    public p_2(i map, Q1.s_2 builder) {
        super(map, builder);
    }
}
