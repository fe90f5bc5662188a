package w9

/** Time formatting the app shares (R8 moved it into this class), and compose-foundation's LazyColumn (`j`, the UI stand-in's). */
object a_2 {
    /** rememberScrollState, also under this R8 name: the stand-in's rows do not scroll. */
    @JvmStatic
    fun j0(composer: V.p_2): Any = Unit

    /** verticalScroll: the stand-in's rows do not scroll. */
    @JvmStatic
    fun w0(modifier: h0.o_2, state: Any?): h0.o_2 = modifier

    /** The back arrow icon (Icons.AutoMirrored.Filled.ArrowBack). */
    @JvmStatic
    fun F(): u0.g_2 = u0.g_2("Back")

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
