// Stand-in for compose-ui on this host: R8's name for DialogProperties (`t_2`: dismissOnBackPress,
// dismissOnClickOutside, usePlatformDefaultWidth).
package g1

class t_2(val dismissOnBackPress: Boolean, val dismissOnClickOutside: Boolean, val usePlatformDefaultWidth: Boolean)
