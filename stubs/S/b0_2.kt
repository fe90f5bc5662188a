// Stand-in for androidx.compose.material3.Shapes on this host: R8's name (`b0_2`), the small,
// medium and large shapes and the defaults mask. Nothing is drawn with them here.
package S

class b0_2(val small: Any?, val medium: Any?, val large: Any?, val defaults: Int)
