/*
 * Hands a RequestJob to a UiHelpers listener, with the constructor's argument order choosing the
 * call.
 */
package app.bridge;

import app.core.AdColonyCore;
import app.ui.helpers.UiHelpers;

public final class DispatchTask2 implements Runnable {

	public final int mode;
	public final RequestJob job;
	public final UiHelpers listener;


	public DispatchTask2(final RequestJob request, final UiHelpers listener) {
		// Job-first order selects mode 0, which calls onPreMigrate.
		this.mode = 0;
		this.job = request;
		this.listener = listener;
	}


	public DispatchTask2(final UiHelpers listener, final RequestJob request) {
		this.mode = 1;
		this.listener = listener;
		this.job = request;
	}


	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				this.listener.onPreMigrate(this.job);
				return;
			}
			default: {
				// Mode 1 clears the config's active flag before createAllTables runs.
				AdColonyCore.getConfig().active = false;
				this.listener.createAllTables(job);
			}
		}
	}
}
