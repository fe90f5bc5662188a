package app.holder

// The string argument is accepted but not kept.
class EmptyStringHolder : StringHolder {
    /**
     * Both constructors give identical instances, since nothing is stored.
     */
    constructor(string: String)

    constructor()
}
