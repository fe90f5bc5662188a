/*
 * Handles activity resume (kind 0) and pause (any other kind) for a zzob service. A pause posts an
 * InactivityCheckTask 2000 ms later and keeps it in FlowSession.pendingTask. A resume removes that
 * task, clears the backgrounded setting, and may restart the engagement interval at the resume
 * time. Both paths work on the EngagementTracker in g, sharing its startMillis, lastMark and
 * timer.
 */
package app.session;

import app.flow.FlowSession;
import app.monitor.SessionMonitor;

import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzob;

import java.util.Objects;

public final class LifecycleEventTask implements Runnable {
  public final zzob service;
  public final long timestamp;
  public final int kind;

  public LifecycleEventTask(zzob service, long timestamp, int kind) {
    this.kind = kind;
    this.timestamp = timestamp;
    Objects.requireNonNull(service);
    this.service = service;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        zzob measurementService = this.service;
        measurementService.v();
        measurementService.z();
        zzib core = (zzib) measurementService.b;
        zzgt logger = core.f;
        zzib.l(logger);
        long eventTime = this.timestamp;
        logger.o.b(Long.valueOf(eventTime), "Activity resumed, time");
        zzfw flag = zzfx.U0;
        zzal config = core.d;
        // With flag U0 on, a restart depends on J() or the service's e field, otherwise on J() or
        // the persisted backgrounded value. A restart cancels the engagement task and sets both
        // marks to the resume time, so the next report counts from here.
        if (config.F(null, flag)) {
          if (config.J() || measurementService.e) {
            EngagementTracker engagementTracker = measurementService.g;
            ((zzob) engagementTracker.source).v();
            ((DelayedTask) engagementTracker.timer).cancel();
            engagementTracker.startMillis = eventTime;
            engagementTracker.lastMark = eventTime;
          }
        } else {
          boolean restart = config.J();
          if (!restart) {
            PersistentSettings settings = core.e;
            zzib.j(settings);
            restart = settings.backgrounded.get();
          }
          if (restart) {
            EngagementTracker engagementTracker2 = measurementService.g;
            ((zzob) engagementTracker2.source).v();
            ((DelayedTask) engagementTracker2.timer).cancel();
            engagementTracker2.startMillis = eventTime;
            engagementTracker2.lastMark = eventTime;
          }
        }
        FlowSession flowSession = measurementService.h;
        zzob sessionService = (zzob) flowSession.service;
        sessionService.v();
        InactivityCheckTask pendingTask = (InactivityCheckTask) flowSession.pendingTask;
        // pendingTask is null if no pause came first; only the latest pause's task is stored, so
        // one posted by an earlier repeated pause cannot be removed here.
        if (pendingTask != null) {
          sessionService.d.removeCallbacks(pendingTask);
        }
        zzib sessionCore = (zzib) sessionService.b;
        PersistentSettings persistentSettings = sessionCore.e;
        zzib.j(persistentSettings);
        // Reset only after the restart decision above, which may read backgrounded first.
        persistentSettings.backgrounded.set(false);
        sessionService.v();
        sessionService.e = false;
        // Trigger URI registration is retried only when flag T0 is on and the registrar's o field
        // is set.
        if (sessionCore.d.F(null, zzfx.T0)) {
          zzli registrar = sessionCore.m;
          zzib.k(registrar);
          if (registrar.o) {
            zzgt sessionLogger = sessionCore.f;
            zzib.l(sessionLogger);
            sessionLogger.o.a("Retrying trigger URI registration in foreground");
            zzib.k(registrar);
            registrar.T();
          }
        }
        SessionMonitor sessionMonitor = measurementService.f;
        zzob monitorService = (zzob) sessionMonitor.service;
        monitorService.v();
        zzib monitorCore = (zzib) monitorService.b;
        if (monitorCore.e()) {
          monitorCore.k.getClass();
          sessionMonitor.record(System.currentTimeMillis(), false);
          return;
        }
        return;
      default:
        zzob pausedService = this.service;
        pausedService.v();
        pausedService.z();
        zzib pausedCore = (zzib) pausedService.b;
        zzgt pausedLogger = pausedCore.f;
        zzib.l(pausedLogger);
        long pauseTime = this.timestamp;
        pausedLogger.o.b(Long.valueOf(pauseTime), "Activity paused, time");
        FlowSession pausedSession = pausedService.h;
        zzob pausedSessionService = (zzob) pausedSession.service;
        ((zzib) pausedSessionService.b).k.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        InactivityCheckTask inactivityCheck = new InactivityCheckTask(pausedSession, currentTimeMillis, pauseTime);
        // Stored before posting so the next resume can remove this exact task from d.
        pausedSession.pendingTask = inactivityCheck;
        pausedSessionService.d.postDelayed(inactivityCheck, 2000L);
        // When J() holds, the engagement task cannot fire until the next resume, which then always
        // restarts the interval.
        if (pausedCore.d.J()) {
          ((DelayedTask) pausedService.g.timer).cancel();
          return;
        }
        return;
    }
  }
}
