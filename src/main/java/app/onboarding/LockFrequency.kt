package app.onboarding

/** Which end of the reserved lock the time-setting step's wheels set (its two tabs). */
enum class LockFrequency { START, END }
