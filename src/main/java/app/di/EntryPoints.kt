package app.di

/** The app component seen by BootReceiver, which reads `timerPrefsProvider`. */
interface GuardEntryPoint

/** An injector interface of the app component; no class in the tree reads it. */
interface ServiceEntryPoint

/** The app component seen by ScreenOffReceiver (through InjectingReceiver). */
interface ReceiverEntryPoint
