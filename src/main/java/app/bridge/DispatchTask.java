/*
 * Runs one of several unrelated deferred jobs, picked by the integer kind, and reads target and
 * payload as whatever types that job expects. The jobs cover: creating a directory and replying
 * with a success flag, showing a toast, applying a fragment operation's state, reporting billing
 * errors to listeners, fetching content from a view, reporting media track metadata, forwarding a
 * preload failure, resuming a suspended call with an error, and failing a load request. Build the
 * task with matching objects for its kind and then call run; each case returns on its own, so no
 * case falls through into another.
 */
package app.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.async.PendingCall;
import app.collections.TaggedValueHolder;
import app.content.FetchResult;
import app.core.AdColonyCore;
import app.engine.CallbackEntry;
import app.engine.CallbackException;
import app.engine.CallbackList;
import app.engine.LoadJob;
import app.exec.ExecutorPool;
import app.json.AppUtils;
import app.log.FragmentEffectUtils;
import app.main.UiHelpers;
import app.request.LoadRequest;
import app.task.TaskQueues;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.H1_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.zzazq;
import com.google.android.gms.internal.ads.zzazr;
import com.google.android.gms.internal.ads.zzazv;
import com.google.android.gms.internal.ads.zzbaa;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzfkv;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchTask implements Runnable {

    /**
     * Both object fields are plain Object, and each case of run casts them to the types it needs,
     * so a kind paired with the wrong objects fails with ClassCastException.
     */
    public final Object payload;
    public final Object target;
    /**
     * Values 0 through 9 each have their own case in run, and every other value goes to the
     * default branch.
     */
    public final int kind;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload first and kind last, the reverse of the other constructor's argument order, so
     * callers must pass the arguments in this order.
     */
    public DispatchTask(Object payload, boolean unused, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Reads listener h and calls it while holding holder's monitor, so the read and the call
     * happen under the same lock; with a null listener nothing happens, and a RemoteException from
     * the call is logged and not rethrown.
     */
    private final void dispatchPreloadFailure() {
        final zzfkv holder = (zzfkv) this.target;
        final zze request = (zze) payload;
        synchronized (holder) {
            zzch listener = holder.h;
            if (listener != null) {
                try {
                    listener.z3(holder.k, request);
                } catch (RemoteException e) {
                    int i = com.google.android.gms.ads.internal.util.zze.b;
                    zzo.g("Failed to call onAdFailedToPreload");
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Target is the FileSystemModule whose queue is completed at the end, and payload is
            // the message that carries the "filepath" value and receives the reply.
            case 0: {
                FileSystemModule module = (FileSystemModule) this.target;
                // Throws NullPointerException before any work if the queue is null.
                module.queue.getClass();
                AdWebBridge message = (AdWebBridge) this.payload;
                String fileName = message.data.getString("filepath");
                AdColonyCore.getInstance().getStorage().refresh();

                AdInfoBundle result = new AdInfoBundle();
                try {
                    // If the path is null, the File constructor throws NullPointerException, and
                    // the catch below turns that into a false reply.
                    java.io.File directory = new java.io.File(fileName);
                    // mkdir creates only the last path element and returns false when it already
                    // exists or its parent is missing, so "a/b/c" with no "a/b" replies success
                    // false.
                    if (directory.mkdir()) {
                        AppUtils.putBoolean(result, "success", true);
                        message.reply(result).send();
                    } else {
                        AppUtils.putBoolean(result, "success", false);
                        message.reply(result).send();
                    }
                } catch (Exception e) {
                    // Also reached when send throws after a true reply was built; the same bundle
                    // is then overwritten with false and replied again through the helper.
                    FragmentEffectUtils.putAndReply(result, "success", false, message, result);
                }
                // Runs after success, failure and exception alike, so the queue is completed even
                // when the directory could not be made.
                TaskQueues.complete(module.queue);
                return;
            }
            case 1: {
                // The Context comes from payload and the text from target, the reverse of how the
                // other cases use the two fields.
                Context context = (Context) this.payload;
                String message = (String) this.target;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                androidx.fragment.app.h_2 manager = (androidx.fragment.app.h_2) this.target;
                ArrayList operations = manager.b;
                androidx.fragment.app.U_2 operation = (androidx.fragment.app.U_2) this.payload;
                // Only acts while the payload is still in the target's list b, so an entry removed
                // before this task runs is skipped.
                if (operations.contains(operation)) {
                    FragmentEffectUtils.applyState(operation.a, operation.c.H);
                }
                return;
            }
            case 3: {
                final com.android.billingclient.api.b_2 client3 = (com.android.billingclient.api.b_2) this.payload;
                // Throws NullPointerException here if the client is null, before any callback is
                // made.
                client3.getClass();
                final com.android.billingclient.api.e_2 errorResult = com.android.billingclient.api.C_2.j;
                // The same C_2.j result goes to the client's u call, with 24 and 9 as its first
                // arguments, and then to the listener together with the empty r_2.e list; case 4
                // uses 24 and 11 instead.
                client3.u(24, 9, errorResult);
                final com.google.android.gms.internal.play_billing.h_2 baseList = zzco.b;
                final com.google.android.gms.internal.play_billing.r_2 emptyList = com.google.android.gms.internal.play_billing.r_2.e;
                com.android.billingclient.api.k listener = (com.android.billingclient.api.k) this.target;
                listener.f(errorResult, emptyList);
                return;
            }
            case 4: {
                com.android.billingclient.api.b_2 client4 = (com.android.billingclient.api.b_2) this.payload;
                final com.android.billingclient.api.e_2 notSupported = com.android.billingclient.api.C_2.j;
                client4.u(24, 11, notSupported);
                ((TaggedValueHolder) this.target).dispatch(notSupported, null);
                return;
            }
            case 5: {
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.payload;
                com.android.billingclient.api.e_2 result = (com.android.billingclient.api.e_2) this.target;
                com.android.billingclient.api.m_2 purchasesUpdatedListener = (com.android.billingclient.api.m_2) billingClient.e.e;
                // With no listener on billingClient.e.e, the result is dropped and only a log line
                // under the "BillingClient" tag is written.
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.a(result, null);
                } else {
                    com.google.android.gms.internal.play_billing.zze.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 6: {
                zzbaa task = (zzbaa) this.target;
                View threadView = (View) this.payload;
                Context ctx = null;
                task.getClass();
                try {
                    // Copies the task's fields into a fresh zzazq, which the metrics pass fills
                    // and which may later be recorded.
                    zzazq collectedData = new zzazq(task.f, task.g, task.h, task.i,
                            task.j, task.k, task.l, task.o);
                    final zzazv contextAggregator = zzv.C.g;
                    Object stateLock;
                    // The context is read while holding the aggregator's lock a; ctx stays null
                    // when no config is set, and then the tag check below is skipped.
                    synchronized (stateLock = contextAggregator.a) {
                        n1_2 config = contextAggregator.b;
                        ctx = config != null ? config.b : null;
                    }
                    if (ctx != null) {
                        String targetUrlValue = task.m;
                        if (!TextUtils.isEmpty(targetUrlValue)) {
                            Resources res = ctx.getResources();
                            H1_2 keyExpr = zzbdc.c0;
                            Object keyOpt = com.google.android.gms.ads.internal.client.zzbd.d.c.a(keyExpr);
                            String keyStr = (String) keyOpt;
                            // The id name comes from the zzbdc.c0 flag and is resolved in the
                            // app's own package; the view's tag under that id is compared with
                            // task.m.
                            int resId = res.getIdentifier(keyStr, "id", ctx.getPackageName());
                            String taggedUrl = (String) threadView.getTag(resId);
                            // Skip a view that already carries this tag value.
                            if (taggedUrl != null && taggedUrl.equals(targetUrlValue)) {
                                return;
                            }
                        }
                    }
                    FetchResult viewMetricsResult = task.a(threadView, collectedData);
                    collectedData.b();
                    // When both counts are zero nothing is recorded; for example primary 0 and
                    // secondary 0 ends the case here.
                    if (viewMetricsResult.primaryCount != 0 || viewMetricsResult.secondaryCount != 0) {
                        int secondary = viewMetricsResult.secondaryCount;
                        // A pass with no secondary count and a zero k is dropped; for example
                        // primary 3, secondary 0, k 0 returns with nothing recorded.
                        if (secondary == 0 && collectedData.k == 0) {
                            return;
                        }
                        // Duplicates are only checked when the secondary count is zero; primary 0
                        // and secondary 2 is recorded even if an equal entry already exists in c.
                        if (secondary == 0) {
                            zzazr accumulator = task.d;
                            synchronized (accumulator.a) {
                                // contains relies on zzazq's equals, and the lock is released
                                // before the add on the next step.
                                boolean isDuplicate = accumulator.c.contains(collectedData);
                                if (isDuplicate) {
                                    return;
                                }
                            }
                        }
                        task.d.a(collectedData);
                    }
                } catch (Exception e) {
                    // Any exception from the pass is logged and also reported under
                    // "ContentFetchTask.fetchContent", and is not rethrown.
                    int i = com.google.android.gms.ads.internal.util.zze.b;
                    zzo.e("Exception in fetchContentOnUIThread", e);
                    zzv.C.h.h("ContentFetchTask.fetchContent", e);
                }
                return;
            }
            case 7: {
                HashMap cb = zzcbd.t;
                final H1_2 enableManagedMetaData = zzbdc.R1;
                // Metadata is only reported when the zzbdc.R1 flag is true and self.c is non-null;
                // otherwise the case skips straight to the q callback.
                boolean useMetaData = ((Boolean) zzbd.d.c.a(enableManagedMetaData)).booleanValue();
                zzcbd self = (zzcbd) this.target;
                if (useMetaData && self.c != null) {
                    MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
                    if (mediaPlayer != null) {
                        MediaPlayer.TrackInfo[] trackArr = null;
                        try {
                            // getTrackInfo may throw RuntimeException; it is reported and trackArr
                            // stays null, so no metadata event is sent.
                            MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
                            trackArr = tracks;
                        } catch (RuntimeException e) {
                            zzv.C.h.h("AdMediaPlayerView.reportMetadata", e);
                        }
                        if (trackArr != null) {
                            // Despite its name, this map collects both audio and video keys, and a
                            // later track of the same type overwrites the earlier one's values, so
                            // two audio tracks leave only the last audioMime.
                            HashMap audioData = new HashMap();
                            for (MediaPlayer.TrackInfo trackInfo : trackArr) {
                                if (trackInfo != null) {
                                    int trackType = trackInfo.getTrackType();
                                    switch (trackType) {
                                        // Type 2 is MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                                        // and type 1 below is MEDIA_TRACK_TYPE_VIDEO; tracks of
                                        // any other type are ignored.
                                        case 2:
                                            MediaFormat audioFormat = trackInfo.getFormat();
                                            if (audioFormat != null) {
                                                if (audioFormat.containsKey("mime")) {
                                                    String mime = audioFormat.getString("mime");
                                                    String audioKey = "audioMime";
                                                    audioData.put(audioKey, mime);
                                                }
                                                // The "codecs-string" key is only read on API level
                                                // 30 and later, the level that introduced
                                                // MediaFormat.KEY_CODECS_STRING.
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    String osValue = "codecs-string";
                                                    if (audioFormat.containsKey(osValue)) {
                                                        String codecString = audioFormat.getString("codecs-string");
                                                        audioData.put("audioCodec", codecString);
                                                    }
                                                }
                                            }
                                            break;
                                        case 1:
                                            MediaFormat videoFormat = trackInfo.getFormat();
                                            if (videoFormat != null) {
                                                if (videoFormat.containsKey("frame-rate")) {
                                                    try {
                                                        // The frame rate may be stored as a float or as an
                                                        // integer; getFloat throws ClassCastException on an
                                                        // integer value, so 30 stored as float gives "30.0"
                                                        // and stored as int gives "30".
                                                        float fps = videoFormat.getFloat("frame-rate");
                                                        audioData.put("frameRate", String.valueOf(fps));
                                                    } catch (ClassCastException e) {
                                                        int fpsInt = videoFormat.getInteger("frame-rate");
                                                        audioData.put("frameRate", String.valueOf(fpsInt));
                                                    }
                                                }
                                                if (videoFormat.containsKey("bitrate")) {
                                                    int bitrate = videoFormat.getInteger("bitrate");
                                                    String bitrateStr = String.valueOf(bitrate);
                                                    // Besides being reported as text, the bitrate is
                                                    // kept in self.s.
                                                    self.s = Integer.valueOf(bitrate);
                                                    audioData.put("bitRate", bitrateStr);
                                                }
                                                String widthKey = "width";
                                                String heightKey = "height";
                                                // A resolution is only reported when both sizes
                                                // exist, formatted like "1920x1080".
                                                if (videoFormat.containsKey(widthKey) && videoFormat.containsKey(heightKey)) {
                                                    int width = videoFormat.getInteger("width");
                                                    int height = videoFormat.getInteger("height");
                                                    String resStr = width + "x" + height;
                                                    audioData.put("resolution", resStr);
                                                }
                                                String mimeKey = "videoMime";
                                                String mimeValue = "mime";
                                                if (videoFormat.containsKey(mimeValue)) {
                                                    String videoMime = videoFormat.getString(mimeValue);
                                                    audioData.put(mimeKey, videoMime);
                                                }
                                                if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey("codecs-string")) {
                                                    String videoCodec = videoFormat.getString("codecs-string");
                                                    audioData.put("videoCodec", videoCodec);
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
                            // An event is only sent when at least one key was found.
                            if (!audioData.isEmpty()) {
                                String eventName = "onMetadataEvent";
                                self.c.Z(eventName, audioData);
                            }
                        }
                    }
                }
                // Runs whether or not metadata was reported, including when the flag is off.
                zzcbn preparedListener = self.q;
                if (preparedListener != null) {
                    preparedListener.h();
                }
                return;
            }
            case 8:
                dispatchPreloadFailure();
                return;
            case 9: {
                Throwable error = (Throwable) this.target;
                PendingCall continuation = (PendingCall) this.payload;
                // Resumes the intercepted form of the continuation, passing the error after it has
                // gone through n_2.A.
                UiHelpers.intercepted(continuation).resume(com.facebook.appevents.n_2.A(error));
                return;
            }
            default: {
                LoadRequest await = (LoadRequest) this.payload;
                // Verification runs before any lock is taken.
                await.verifier.verify();
                // The request's lock is taken first and the job's monitor second; other code that
                // locks the same two objects should use the same order, or the two can deadlock.
                synchronized (await.lock) {
                    synchronized ((LoadJob) this.target) {
                        CallbackList listeners = ((LoadJob) this.target).callbacks;
                        LoadRequest a2 = (LoadRequest) this.payload;
                        listeners.getClass();
                        // A new entry with the direct executor is only used for the membership
                        // check, so the check relies on CallbackEntry's equals.
                        CallbackEntry entry = new CallbackEntry(a2, ExecutorPool.direct);
                        boolean contains = listeners.entries.contains(entry);
                        if (contains) {
                            ((LoadJob) this.target).getClass();
                            LoadRequest a3 = (LoadRequest) this.payload;
                            try {
                                int cause = 5;
                                // Reports the job's stored error with cause 5, and any Throwable
                                // thrown by onFailed is wrapped in CallbackException.
                                a3.onFailed(((LoadJob) target).error, cause);
                            } catch (Throwable ex1) {
                                throw new CallbackException(ex1);
                            }
                        }
                        ((LoadJob) this.target).onCallbackDone();
                    }
                }
                return;
            }
        }
    }
}
