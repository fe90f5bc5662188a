package app.di

/** A purchase outcome the main screen reports once in a message dialog. */
sealed interface MessageState {
    fun hasMessage(): Boolean = this != NoMessage
}

object NoMessage : MessageState
object RestoredMessage : MessageState
object PurchasedMessage : MessageState
object FailedMessage : MessageState
