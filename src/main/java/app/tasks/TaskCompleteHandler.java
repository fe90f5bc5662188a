/*
 * Serves as the completion listener for Play services tasks, with kind choosing how to read the
 * outcome and what target to hand it to. Kind 0 forwards the outcome to a PersistentVectorBuilder:
 * cancel on cancellation, resumeWith the result on success, or resumeWith a value built from the
 * exception by n_2.A on failure. Any other kind treats the target as a DeviceInfoCollector: it
 * stores the app set ID on success or reports a failure event otherwise, and then marks the
 * collector's status complete. The target's type must match kind, or the cast throws
 * ClassCastException.
 */
package app.tasks;

import async.PersistentVectorBuilder;

import app.bridge.DeviceInfoCollector;
import app.log.FragmentEffectUtils;

import android.util.Log;

import com.facebook.appevents.n_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskCompleteHandler(int jobKind, Object targetObject) {
        this.kind = jobKind;
        this.target = targetObject;
    }

    @Override
    public final void onComplete(Task task_p) {
        switch (this.kind) {
            case 0:
                Exception e = task_p.getException();
                PersistentVectorBuilder pvb = (PersistentVectorBuilder) this.target;
                // The exception is checked before cancellation, so only a task that ended with no
                // exception can reach cancel(null).
                if (e == null) {
                    if (task_p.isCanceled()) {
                        pvb.cancel(null);
                    } else {
                        Object r = task_p.getResult();
                        pvb.resumeWith(r);
                    }
                } else {
                    pvb.resumeWith(n_2.A(e));
                }
                break;
            default:
                DeviceInfoCollector dic = (DeviceInfoCollector) this.target;
                if (task_p.isSuccessful()) {
                    AppSetIdInfo appSetIdInfo = (AppSetIdInfo) task_p.getResult();
                    dic.appSetId = appSetIdInfo.getId();
                } else {
                    Throwable exception = task_p.getException();
                    if (exception == null) {
                        // A task that is not successful can still have no exception, as a
                        // cancelled task does, so a placeholder Throwable keeps the stack trace
                        // text from being empty.
                        exception = new Throwable("Task failed with unknown exception.");
                    }

                    // Error handling: retrieving app set Id failed.
                    String str = Log.getStackTraceString(exception);
                    FragmentEffectUtils.reportAdEvent(0, 1, "App Set ID is not available. Unexpected exception occurred: " + str, true);
                }

                // This runs after both success and failure, so anything waiting on the status sees
                // completion even when no ID was stored.
                dic.status.setComplete(true);
        }
    }
}
