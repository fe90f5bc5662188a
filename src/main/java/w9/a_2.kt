package w9

/** Time formatting the app shares (R8 moved it into this class), and compose-foundation's LazyColumn (`j`, the UI stand-in's). */
object a_2 {
    /** rememberScrollState, also under this R8 name: the stand-in's rows do not scroll. */
    @JvmStatic
    fun j0(composer: V.p_2): Any = Unit

    @JvmStatic
    fun j(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: runtime.UiComposer, changed: Int, defaults: Int,
    ) = runtime.LazyItems.column(modifier, content, composer)

    /** A duration as hours and minutes, e.g. 5400000 ms is "1:30". */
    @JvmStatic
    fun S(millis: Long): String {
        val minutes = millis / 60000
        return "%d:%02d".format(minutes / 60, minutes % 60)
    }
}
