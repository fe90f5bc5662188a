// Stand-in for a Firebase-messaging internal that R8 merged into app.callbacks (TaskActionListener
// type 2): the holder of a task source that a finished task completes.
package app.callbacks

import com.google.android.gms.tasks.TaskCompletionSource

class CompletionHolder(@JvmField val completionSource: TaskCompletionSource<Any?>)
