// Stand-in for the Compose runtime on this host: R8's name for a CompositionLocal (`P0_2`). The
// stand-in composer answers reads of it with what a provider stored under it.
package V

open class P0_2
