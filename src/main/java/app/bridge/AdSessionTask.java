/*
 * Runs one of four jobs on a shared AdController, chosen by mode. Mode 0 activates Omid and then
 * creates its Partner, tracking success in controller.omidActive. Mode 1 merges device info with
 * metadata into a POST body and enqueues it on the controller's dispatcher, paired with an
 * AnalyticsRequest that holds this task. Mode 2 starts a fresh mode-1 task on a new thread when
 * settings are enabled. Any other mode runs the controller's taskRunner.
 */
package app.bridge;

import android.content.Context;

import com.iab.omid.library.adcolony.Omid;
import com.iab.omid.library.adcolony.adsession.Partner;

import app.core.AdColonyCore;
import app.json.AppUtils;
import app.log.FragmentEffectUtils;
import app.tasks.AnalyticsRequest;

public final class AdSessionTask implements Runnable {
	public final AdController controller;
	public final int mode;


	public AdSessionTask(final AdController controller, final int mode) {
		this.mode = mode;
		this.controller = controller;
	}


	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				final Context appContext = AdColonyCore.activeApp;
				// Activation is skipped once omidActive is true, so repeated mode-0 runs do
				// nothing more; with no active app context the flag stays as it was.
				if (!this.controller.omidActive && appContext != null) {
					try {
						Omid.activate(appContext.getApplicationContext());
						this.controller.omidActive = true;
					} catch (final IllegalArgumentException ex) {
						FragmentEffectUtils.reportAdEvent(0, 0, "IllegalArgumentException when activating Omid", true);
						this.controller.omidActive = false;
					}
				}
				// The Partner is created only after activation succeeded and only once; a failure
				// clears omidActive, so the next mode-0 run activates again.
				if (this.controller.omidActive && this.controller.omidPartner == null) {
					try {
						this.controller.omidPartner = Partner.createPartner("AdColony", "4.8.0");
					} catch (final IllegalArgumentException ex) {
						FragmentEffectUtils.reportAdEvent(0, 0, "IllegalArgumentException when creating Omid Partner", true);
						this.controller.omidActive = false;
					}
				}
				break;
			}
			case 1: {
				final JsonObject jsonObject = new JsonObject();
				AppUtils.putString2(jsonObject, "url", AdController.url);
				AppUtils.putString2(jsonObject, "content_type", "application/json");
				

				final DeviceInfoCollector deviceInfo = controller.getDeviceInfo();
				// Wait briefly for the latch; on any failure fall back to an immediate snapshot
				JsonObject jsonObject2 = null;
				// If the latch is already released this branch is skipped, jsonObject2 stays null
				// and the snapshot below is used.
				if (!deviceInfo.latch.released) {
					try {
						final JsonObject d = deviceInfo.collect();
						if (!deviceInfo.latch.released) {
							// The latch is checked again after collect() because collecting may
							// release it, which avoids a needless bounded wait.
							deviceInfo.latch.await(2000L);
						}

						jsonObject2 = AppUtils.mergeJsonObjects((d), deviceInfo.getMetadata());
						jsonObject2.tag("launch_metadata");
					} catch (final Exception ignore) {
						jsonObject2 = null;
					}
				}
				// Reached when the latch was already released or any step of the waiting path
				// threw.
				if (jsonObject2 == null) {
					jsonObject2 = AppUtils.mergeJsonObjects((deviceInfo.collect()), deviceInfo.getMetadata());
					jsonObject2.tag("launch_metadata");
				}
				AppUtils.putString2(jsonObject, "content", jsonObject2.toString());
				AppUtils.putString2(jsonObject, "url", AdController.url);
				// The dictionaries_mapping object is added only when the controller has
				// useDictionaries set.
				if (this.controller.useDictionaries) {
					final JsonObject jsonObject3 = new JsonObject();
					AppUtils.putString2(jsonObject3, "request", "la-req-01");
					AppUtils.putString2(jsonObject3, "response", "la-res-01");
					AppUtils.putObject2(jsonObject, "dictionaries_mapping", jsonObject3);
				}
				this.controller.dispatcher.enqueue(new ServiceRequest(
						new PostRequest(0, jsonObject, "WebServices.post"),
						new AnalyticsRequest(3, this)
				));
				break;
			}
			case 2: {
				if (AdColonyCore.getConfig().getSettings().enabled) {
					// A separate thread keeps the mode-1 collection, which can block on the latch,
					// off the caller's thread.
					new Thread(new AdSessionTask(this.controller, 1)).start();
				}
				break;
			}
			default: {
				// Any mode other than 0, 1 or 2 lands here.
				this.controller.taskRunner.run();
				break;
			}
		}
	}
}
