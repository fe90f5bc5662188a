package app.alarm

/** The app component seen by TimeTickReceiver. */
interface AlarmEntryPoint

/** The app component seen by AlarmReceiver, which reads its TimerPrefs, repository and lock helper. */
interface AlarmReceiverEntryPoint
