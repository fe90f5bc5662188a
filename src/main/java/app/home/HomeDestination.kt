package app.home

/** The home screen's tabs, each a value of the `home/{destination}` route. */
enum class HomeDestination(val path: String) {
    HOME("immediately_lock"),
    RESERVED_LOCK("reserved_lock"),
    SETTING("setting");

    fun route(): String = "home/$path"
}
