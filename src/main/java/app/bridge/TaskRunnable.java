/*
 * Bundles many unrelated background jobs into one Runnable: kind picks the job, and first and
 * second hold its two inputs, which run casts to the types that kind expects. The file jobs answer
 * a PostRequest with a JSON reply and then call FileTaskQueue.onTaskDone so the queue can
 * continue. The heartbeat job either logs a timeout and stops the session, stops it because the
 * controller is finishing, or reschedules itself. The other kinds pass results on to billing, ads,
 * measurement, menu and fragment objects. toString adds extra detail only for kind 11.
 */
package app.bridge;

import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzfkv;
import com.google.android.gms.internal.ads.zzfmg;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.CallbackAdapter;
import app.collections.TaggedValueHolder;
import app.core.AdColonyCore;
import app.engine.CallbackEntry;
import app.engine.CallbackException;
import app.engine.CallbackList;
import app.engine.LoadJob;
import app.exec.ExecutorProvider;
import app.flow.TriggerUriCallback;
import app.futures.FutureSource;
import app.futures.access.FailureAccessible;
import app.helpers.SharedHelpersKt;
import app.io.FileTaskQueue;
import app.json.AppUtils;
import app.log.MessageUtils;
import app.menu.MenuModel;
import app.request.ResourceRequest;
import app.task.ScheduledTask;
import app.text.ValueHolder;
import app.timing.HeartbeatTimer;
import app.util.Strings;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 11 have explicit branches, and any other value runs the resource-ready branch in
     * the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes second before first, the reverse of the other constructor's order.
     */
    public TaskRunnable(Object second, boolean flag, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Replies whether a file exists at the payload's filepath; if the check or the reply
            // throws, the reply carries result false and success false instead.
            case 0: {
                FileTaskListener listener = (FileTaskListener) this.first;
                FileTaskQueue queue = listener.queue;
                queue.getClass();
                PostRequest postRequest = (PostRequest) this.second;
                String filePath = postRequest.payload.getString("filepath");
                AdController adController = AdColonyCore.getController();
                adController.getStorage().checkAvailable();
                JsonObject message = new JsonObject();
                try {
                    boolean exists = (new File(filePath)).exists();
                    AppUtils.putBoolean2(message, "result", exists);
                    boolean success = true;
                    AppUtils.putBoolean2(message, "success", success);
                    postRequest.createReply(message).send();
                } catch (Exception e) {
                    AppUtils.putBoolean2(message, "result", false);
                    MessageUtils.putBooleanAndReply(message, "success", false, postRequest, message);
                    e.printStackTrace();
                }
                // Reached after either outcome, so the queue learns this task is done whether or
                // not the file existed.
                FileTaskQueue.onTaskDone(listener.queue);
                return;
            }
            // Unpacks an ad unit bundle file into the directory named by filepath, naming each
            // output from bundle_filenames, and replies with success plus the byte size of each
            // extracted file.
            case 1: {
                FileTaskListener listener = (FileTaskListener) this.first;
                FileTaskQueue queue = listener.queue;
                PostRequest postRequest = (PostRequest) this.second;
                queue.getClass();
                JsonObject jsonObject = postRequest.payload;
                String filePath = jsonObject.getString("filepath");

                String bundlePath = jsonObject.getString("bundle_path");

                TaggedValueHolder filenames = AppUtils.getArray(jsonObject, "bundle_filenames");

                AdController adController = AdColonyCore.getController();
                adController.getStorage().checkAvailable();
                JsonObject message = new JsonObject();

                try {
                    int i;
                    File file = new File(bundlePath);
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    try {

                    // Layout read here: an 8-byte header whose second int is the file count, then
                    // one 44-byte index entry per file made of a 32-byte field read into buffer, a
                    // skipped int, then the data offset and size.
                    byte[] buffer = new byte[32];
                    raf.readInt();
                    int fileCount = raf.readInt();
                    TaggedValueHolder fileSizes = new TaggedValueHolder(4);
                    byte[] readBuff = new byte[1024];
                    boolean nameLookupFailed = false;

                    for (i = 0; i < fileCount; ++i) {
                        // Index entries are 44 bytes each and start after an 8-byte header.
                        long seekPosition = (long) (i * 44) + 8L;
                        // For entry 2 the seek lands at 2*44+8 = 96; after the 32-byte field and
                        // one skipped int, offset is read at 132 and size at 136.
                        raf.seek(seekPosition);
                        raf.read(buffer);
                        raf.readInt();
                        int offset = raf.readInt();
                        int size = raf.readInt();

                        // Sizes are collected in entry order, so file_sizes lines up index by
                        // index with bundle_filenames.
                        synchronized (fileSizes.value) {
                            ((JSONArray) fileSizes.value).put(size);
                        }

                        String newPath;
                        try {
                            // The output path is filepath joined directly to the name, so filepath
                            // needs its own trailing separator or the check below rejects every
                            // file.
                            newPath = filePath + ((JSONArray) filenames.value).get(i);
                        } catch (JSONException e) {
                            String errMsg = "Couldn't extract file name at index " + i + " unpacking ad unit bundle at " + bundlePath;
                            AdColonyCore.getController().getLogger().log(0, 0, errMsg, false);
                            // A missing name stops extraction; files already written stay on disk,
                            // and the reply reports failure.
                            nameLookupFailed = true;
                            break;
                        }

                        // Rejects any name that resolves outside filepath after canonicalisation,
                        // for example one containing ../, which also ends the loop with a failure
                        // reply.
                        if (!isInsideDirectory(filePath, newPath)) {
                            String errMsg = "Invalid file name at index " + i + " unpacking ad unit bundle at " + bundlePath;
                            AdColonyCore.getController().getLogger().log(0, 0, errMsg, false);
                            nameLookupFailed = true;
                            break;
                        }

                        raf.seek(offset);
                        FileOutputStream outputStream = new FileOutputStream(newPath);
                        try {
                        // Copies in 1024-byte chunks and then the remainder: a size of 2500 gives
                        // two full chunks and a 452-byte tail.
                        int j = size / 1024;
                        int rem = size % 1024;

                        for (int k = 0; k < j; ++k) {
                            raf.read(readBuff, 0, 1024);
                            outputStream.write(readBuff, 0, 1024);
                        }

                        raf.read(readBuff, 0, rem);
                        outputStream.write(readBuff, 0, rem);
                        } finally {
                            outputStream.close();
                        }
                    }

                    // Only a pass with no rejected or missing name deletes the bundle and includes
                    // file_sizes; the finally block closes raf on every path.
                    if (!nameLookupFailed) {
                        raf.close();
                        file.delete();
                        AppUtils.putBoolean2(message, "success", true);
                        AppUtils.putArray2(message, "file_sizes", fileSizes);
                        postRequest.createReply(message).send();
                    } else {
                        AppUtils.putBoolean2(message, "success", false);
                        postRequest.createReply(message).send();
                    }
                    } finally {
                        raf.close();
                    }
                } catch (IOException e) {
                    String errMsg = Strings.concat("Failed to find or open ad unit bundle at path: ", bundlePath);
                    MessageUtils.reportAdEvent(0, 0, errMsg, true);
                    MessageUtils.putBooleanAndReply(message, "success", false, postRequest, message);
                } catch (OutOfMemoryError e2) {
                    AdColonyCore.getController().getLogger().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdColonyCore.getController().disable();
                    MessageUtils.putBooleanAndReply(message, "success", false, postRequest, message);
                }
                FileTaskQueue.onTaskDone(listener.queue);
                return;
            }
            case 2: {
                // Heartbeat check: clears the pending runnable, stops here if the core is not
                // configured, and otherwise takes one of three outcomes.
                SessionManager sessionManager = (SessionManager) this.first;
                sessionManager.pendingRunnable = null;
                if (!AdColonyCore.isConfigured()) {
                    return;
                }
                AdController adController2 = AdColonyCore.getController();
                HeartbeatTimer timer = (HeartbeatTimer) this.second;
                // A timeout counts only when the timer has no time left and heartbeat checking is
                // enabled; the log then records the timeout, the interval and the last reply, or
                // null if none was recorded.
                if (timer.remainingMs() == 0L && adController2.heartbeatConfig.enabled) {
                    adController2.handleHeartbeatTimeout();
                    StringBuilder builder = new StringBuilder("Controller heartbeat timeout occurred. ");
                    builder.append("Timeout set to: " + timer.timeoutMs + " ms. ");
                    builder.append("Interval set to: " + adController2.heartbeatIntervalMs + " ms. ");
                    builder.append("Heartbeat last reply: ");
                    TaggedValueHolder heartbeatReply = (TaggedValueHolder) sessionManager.latest;
                    if (heartbeatReply != null) {
                        JsonObject obj = (JsonObject) heartbeatReply.value;
                        builder.append(obj.toString());
                    } else {
                        builder.append("null");
                    }

                    String logMessage = builder.toString();
                    AdColonyCore.getController().getLogger().log(0, 0, logMessage, true);
                    sessionManager.stop();
                } else if (adController2.finishing) {
                    sessionManager.stop();
                } else {
                    // Schedule the next heartbeat check.
                    ScheduledTask heartbeatTask = (ScheduledTask) sessionManager.heartbeatTask;
                    // Rescheduling uses the controller's interval, so the check repeats until a
                    // timeout or finishing stops it.
                    SdkUtils.schedule(heartbeatTask, adController2.heartbeatIntervalMs);
                }
                return;
            }
            case 3: {
                // Notifies the menu callback of a mode change, then acts on the popup only while
                // view g is attached to a window, meaning it has a window token.
                androidx.appcompat.widget.k presenter = (androidx.appcompat.widget.k) this.first;
                MenuModel menu = presenter.c;
                if (menu != null) {
                    CallbackAdapter callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                View view = presenter.g;
                if (view != null && view.getWindowToken() != null) {
                    androidx.appcompat.widget.f_2 popup = (androidx.appcompat.widget.f_2) this.second;
                    // If b() returns false, d is called and the popup is recorded only when its e
                    // field is non-null; if b() returns true, the popup is recorded directly.
                    boolean shown = popup.b();
                    if (!shown) {
                        if (popup.e != null) {
                            popup.d(0, 0, false, false);
                            presenter.r = popup;
                        }
                    } else {
                        presenter.r = popup;
                    }
                }
                // t is cleared on every path, including when the view is not attached.
                presenter.t = null;
                return;
            }
            case 4: {
                androidx.fragment.app.h_2 fragmentManagerImpl = (androidx.fragment.app.h_2) this.first;
                ArrayList arrayList = fragmentManagerImpl.b;
                androidx.fragment.app.U_2 fragment = (androidx.fragment.app.U_2) this.second;
                // Removes the same fragment from both collections, b and c.
                arrayList.remove(fragment);
                fragmentManagerImpl.c.remove(fragment);
                return;
            }
            case 5: {
                Future future = (Future) this.second;
                // Timeout guard: a future that is done or cancelled is left alone; otherwise it is
                // cancelled with interruption, a log line is written, and the optional onTimeOut
                // runnable runs.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                zze.f("BillingClient", "Async task is taking too long, cancel it!");
                Runnable onTimeOut = (Runnable) this.first;
                if (onTimeOut != null) {
                    onTimeOut.run();
                }
                return;
            }
            case 6: {
                com.android.billingclient.api.b_2 b_ = (com.android.billingclient.api.b_2) this.second;
                b_.getClass();
                // Passes the fixed result C_2.j to u, then gives the callback that same result
                // with an empty list.
                com.android.billingclient.api.e_2 eResult = com.android.billingclient.api.C_2.j;
                b_.u(24, 7, eResult);
                ArrayList emptyList = new ArrayList<>();
                CallbackAdapter callback = (CallbackAdapter) this.first;
                callback.onResult(eResult, emptyList);
                return;
            }
            case 7:
                try {
                    zzapn zzapnVar = (zzapn) this.first;
                    zzaqb zzaqbVar = (zzaqb) this.second;
                    zzapnVar.b.put(zzaqbVar);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag after put is interrupted, so callers further up
                    // the thread can still see the interruption.
                    Thread.currentThread().interrupt();
                }
                return;
            case 8: {
                zzn overlayLauncher = zzv.C.b;
                zzn.a(((zzbsg) this.first).a, (AdOverlayInfoParcel) this.second, true, null);
                return;
            }
            case 9: {
                zzfkv zzfkvVar = (zzfkv) this.first;
                zzea zzeaVar = (zzea) this.second;
                // Both listener calls run while holding the first object's lock; a RemoteException
                // from either is logged and does not prevent the other call.
                synchronized (zzfkvVar) {
                    zzce zzceVar = zzfkvVar.g;
                    if (zzceVar != null) {
                        try {
                            zzceVar.E3(zzfkvVar.e);
                        } catch (RemoteException unused) {
                            int lxLevel = com.google.android.gms.ads.internal.util.zze.b;
                            zzo.g("Failed to call onAdsAvailable");
                        }
                    }
                    zzch zzchVar = zzfkvVar.h;
                    if (zzchVar != null) {
                        try {
                            String str = zzfkvVar.k;
                            zzchVar.y4(str, zzeaVar);
                        } catch (RemoteException unused2) {
                            int lxLevel = com.google.android.gms.ads.internal.util.zze.b;
                            zzo.g("Failed to call onAdPreloaded");
                        }
                    }
                }
                return;
            }
            case 10: {
                WebView webView = (WebView) this.second;
                String javascriptString = (String) this.first;
                zzfmg.b(webView, javascriptString);
                return;
            }
            case 11: {
                TriggerUriCallback callback = (TriggerUriCallback) this.first;
                FutureSource future = (FutureSource) this.second;
                if (future instanceof FailureAccessible) {
                    FailureAccessible failureAccess = (FailureAccessible) future;
                }
                try {
                    // Waits for the future without being interruptible; any failure goes to
                    // onFailure, with an ExecutionException unwrapped to its cause, and returns
                    // before the success steps.
                    SharedHelpersKt.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    callback.onFailure(cause);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                // On success, marks the callback complete, resets j and k_2 on the service, logs
                // the registered trigger URI and then calls T.
                zzli scion = (zzli) callback.service;
                scion.v();
                callback.markComplete();
                scion.j = false;
                scion.k_2 = 1;
                zzgt log = ((zzib) scion.b).f;
                zzib.l(log);
                zzog triggerUri = (zzog) callback.triggerUri;
                log.n.b(triggerUri.a, "Successfully registered trigger URI");
                scion.T();
                return;
            }
            default: {
                // Resource-ready delivery: after check, locks the request and then the job; only
                // if the request is still among the job's callbacks does it acquire the resource,
                // call onResourceReady and remove the callback, and afterwards it decrements the
                // pending count.
                ResourceRequest request = (ResourceRequest) this.second;
                request.verifier.check();
                synchronized (request.lock) {
                    LoadJob job = (LoadJob) this.first;
                    synchronized (job) {
                        CallbackList callbacks = ((LoadJob) this.first).callbacks;
                        ResourceRequest callbackRequest = (ResourceRequest) this.second;
                        callbacks.getClass();
                        // contains compares by equals, so this new entry matches only if
                        // CallbackEntry's equals treats it as equal to a stored entry for the same
                        // request.
                        CallbackEntry entry = new CallbackEntry(callbackRequest, ExecutorProvider.direct);
                        if (callbacks.entries.contains(entry)) {
                            ((LoadJob) this.first).resource.acquire();
                            LoadJob readyJob = (LoadJob) this.first;
                            ResourceRequest readyRequest = (ResourceRequest) this.second;
                            readyJob.getClass();
                            try {
                                readyRequest.onResourceReady(readyJob.resource, readyJob.dataSource);
                            } catch (Throwable t) {
                                // Any throwable from the callback is rethrown wrapped in
                                // CallbackException, which leaves the run before removeCallback
                                // and the pending decrement.
                                throw new CallbackException(t);
                            }
                            LoadJob removingJob = (LoadJob) this.first;
                            ResourceRequest removedRequest = (ResourceRequest) this.second;
                            removingJob.removeCallback(removedRequest);
                        }
                        LoadJob pendingJob = (LoadJob) this.first;
                        pendingJob.decrementPending();
                    }
                }
                return;
            }
        }
    }

    /**
     * Canonicalises both paths and requires the target to start with the base plus a separator, so
     * /data/ad accepts /data/ad/x but rejects /data/adx and /data/ad itself. An IOException from
     * getCanonicalPath reaches the caller's catch and produces a failure reply.
     */
    private static boolean isInsideDirectory(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * For kind 11, links a new holder carrying the callback after helper.latest, moves latest to
     * it, and returns the helper's text; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 11: {
                SessionManager helper = app.ui.util.AppUtils.classTagOf(this);
                ValueHolder holder = new ValueHolder(2);
                ValueHolder previous = (ValueHolder) helper.latest;
                previous.next = holder;
                helper.latest = holder;
                holder.value = (TriggerUriCallback) this.first;
                String s = helper.toString();
                return s;
            }
            default:
                return super.toString();
        }
    }
}
