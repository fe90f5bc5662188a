package callbacks

/** A no-op callback (kind 15), as actions.EmptyAction. */
typealias SimpleAction = actions.EmptyAction
