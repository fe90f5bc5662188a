/*
 * Runs one of three timed jobs, chosen by the constructor used. It either closes an engagement
 * interval, starts an upload on a zzoj, or tells one package that triggers are available. Each
 * constructor fixes kind and target together, and runTask switches on kind and casts target back
 * to that constructor's type, so the two always match. EngagementTracker cancels and reschedules
 * its own DelayedTask after every recorded engagement.
 */
package app.session;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.compat.ApiCompat;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzob;
import com.google.android.gms.measurement.internal.zzoj;
import com.google.android.gms.measurement.internal.zzpf;

import java.util.Objects;

public final class DelayedTask extends BaseTask {
  public final int kind;
  public final Object target;

  public DelayedTask(EngagementTracker engagementTracker, TaskQueue taskQueue) {
    super(taskQueue);
    this.kind = 0;
    Objects.requireNonNull(engagementTracker);
    this.target = engagementTracker;
  }

  @Override
  public final void runTask() {
    // Kind 0 passes now=false, so recordEngagement sends nothing if less than 1000 ms passed since
    // startMillis; elapsedRealtime is still passed to usageTracker afterwards.
    switch (this.kind) {
      case 0:
        EngagementTracker engagementTracker = (EngagementTracker) this.target;
        zzob trackerService = (zzob) engagementTracker.source;
        trackerService.v();
        zzib core = (zzib) trackerService.b;
        // getClass() here only throws if k is null; the time itself comes from SystemClock.
        core.k.getClass();
        engagementTracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
        zzd usageTracker = core.n;
        zzib.i(usageTracker);
        core.k.getClass();
        usageTracker.y(SystemClock.elapsedRealtime());
        return;
      case 1:
        zzoj uploader = (zzoj) this.target;
        uploader.z();
        zzgt logger = ((zzib) uploader.b).f;
        zzib.l(logger);
        logger.o.a("Starting upload from DelayedRunnable");
        uploader.c.q();
        return;
      default:
        zzpf service = (zzpf) this.target;
        service.c().v();
        // One queued package is handled per run; pollFirst gives null on an empty queue, and F()
        // is still called then.
        String packageName = (String) service.q.pollFirst();
        if (packageName != null) {
            ((DefaultClock) service.g()).getClass();
            service.I = SystemClock.elapsedRealtime();
            service.b().o.b(packageName, "Sending trigger URI notification to app");
            Intent intent = new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intent.setPackage(packageName);
            Context context = service.l.a;
            // From API 34 on, the broadcast carries options built by ApiCompat.configureOptions.
            if (Build.VERSION.SDK_INT < 34) {
                context.sendBroadcast(intent);
            } else {
                ApiCompat.sendBroadcast(context, intent, ApiCompat.configureOptions(BroadcastOptions.makeBasic()).toBundle());
            }
        }
        service.F();
        return;
    }
  }

  public DelayedTask(zzoj zzoj, TaskQueue taskQueue) {
    super(taskQueue);
    this.kind = 1;
    Objects.requireNonNull(zzoj);
    this.target = zzoj;
  }

  public DelayedTask(zzpf zzpf, TaskQueue taskQueue) {
    super(taskQueue);
    this.kind = 2;
    Objects.requireNonNull(zzpf);
    this.target = zzpf;
  }
}
