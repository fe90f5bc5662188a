/*
 * Runs a bridge request's deferred work. Type 0 echoes the request's JSON back as the reply. Any
 * other type assembles device information into one JsonObject and posts it together with this
 * action.
 */
package app.bridge;

import app.core.AdColonyCore;
import app.json.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class DeferredAction implements Runnable {
    public final PostRequest post;

    public final int type;

    public DeferredAction(PostRequest post, int i) {
        this.type = i;
        this.post = post;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.post.reply(this.post.json).send();
                return;
            default:
                DeviceInfoCollector deviceInfoCollector = AdColonyCore.getInstance().getDeviceInfoCollector();
                ArrayList arrayList = new ArrayList(Collections.singletonList(deviceInfoCollector.getBaseInfo()));
                TaskQueue taskQueue = new TaskQueue(0);
                // Each source that is enabled is read directly; each disabled one gets a
                // CollectTask instead. The merged array holds base info, then enabled sources,
                // then whatever runAll returns.
                if (deviceInfoCollector.primary.enabled) {
                    arrayList.add(deviceInfoCollector.getPrimaryInfo());
                } else {
                    taskQueue.enqueue(new CollectTask(deviceInfoCollector, 2000L, 0));
                }
                if (deviceInfoCollector.secondary.enabled) {
                    arrayList.add(deviceInfoCollector.getSecondaryInfo());
                } else {
                    taskQueue.enqueue(new CollectTask(deviceInfoCollector, 2000L, 1));
                }
                // runAll is skipped when both sources were enabled.
                if (!taskQueue.tasks.isEmpty()) {
                    arrayList.addAll(taskQueue.runAll());
                }
                JsonObject mergeJsonObjects = AppUtils.mergeJsonObjects((JsonObject[]) arrayList.toArray(new JsonObject[0]));
                AdViewUtils.post(new com.google.android.gms.internal.play_billing.O_2(this, false, mergeJsonObjects, 24));
                return;
        }
    }
}
