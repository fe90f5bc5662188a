// Stand-in for compose-ui's ContentScale under R8's name (`E0.i`: `b` Fit, `c` Crop): images are
// not drawn here, so it carries nothing.
package E0

object i {
    @JvmField val b: Any = "fit"
    @JvmField val c: Any = "crop"
}
