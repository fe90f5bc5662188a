package holders

/** An object that holds a DI component (Hilt's GeneratedComponentManagerHolder). */
interface ComponentHolder {
    fun generatedComponent(): Any
}
