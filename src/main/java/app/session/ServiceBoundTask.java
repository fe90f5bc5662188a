/*
 * Base ServiceTask built from service.l that keeps the zzpf service for subclasses.
 */
package app.session;

import app.service.ServiceTask;

import com.google.android.gms.measurement.internal.zzpf;

public abstract class ServiceBoundTask extends ServiceTask {
  public final zzpf service;

  public ServiceBoundTask(zzpf service) {
    super(service.l);
    this.service = service;
  }
}
