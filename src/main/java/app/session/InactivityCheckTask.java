/*
 * Check posted 2000 ms after an activity pause, holding wall-clock and pause times. Running it
 * hands itself, wrapped in DispatchRunnable 26, to the worker's E method; a resume removes it
 * first if still pending.
 */
package app.session;

import app.dispatch.DispatchRunnable;
import app.flow.FlowSession;

import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzob;

import java.util.Objects;

public final class InactivityCheckTask implements Runnable {
  public final FlowSession session;
  public final long wallClockMillis;
  public final long eventMillis;

  public InactivityCheckTask(FlowSession flowSession, long wallClockMillis, long eventMillis) {
    Objects.requireNonNull(flowSession);
    this.session = flowSession;
    this.wallClockMillis = wallClockMillis;
    this.eventMillis = eventMillis;
  }

  @Override // java.lang.Runnable
  public final void run() {
    zzhy worker = ((zzib) ((zzob) this.session.service).b).g;
    zzib.l(worker);
    worker.E(new DispatchRunnable(26, this));
  }
}
