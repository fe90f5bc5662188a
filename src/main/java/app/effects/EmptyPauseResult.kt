package app.effects

/** What an on-resume effect gives back for its pause: nothing to undo. */
class EmptyPauseResult
