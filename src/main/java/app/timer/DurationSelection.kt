package app.timer

/** A preview duration picked on the timer screen, in seconds (MultiActionLambda kind 8 starts it). */
class DurationSelection(val amount: Int)
