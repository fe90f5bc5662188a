// R8's names for compose-ui's LocalConfiguration (`a`) and LocalContext (`b`)
// (AndroidCompositionLocals_androidKt), which the stand-in composer answers.
package contexts

object CompositionLocals {
    @JvmField val a = androidx.compose.ui.platform.LocalConfiguration
    @JvmField val b = androidx.compose.ui.platform.LocalContext
}
