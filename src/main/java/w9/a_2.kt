package w9

/** Time formatting the app shares (R8 moved it into this class). */
object a_2 {
    /** rememberScrollState, also under this R8 name: the stand-in's rows do not scroll. */
    @JvmStatic
    fun j0(composer: V.p_2): Any = Unit

    /** A duration as hours and minutes, e.g. 5400000 ms is "1:30". */
    @JvmStatic
    fun S(millis: Long): String {
        val minutes = millis / 60000
        return "%d:%02d".format(minutes / 60, minutes % 60)
    }
}
