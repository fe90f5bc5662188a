/*
 * Routes bridge requests to one of several fixed operations, chosen by the integer given at
 * construction, so one class serves many message kinds. Some cases reply at once to the
 * PostRequest with a new JsonObject (success flag, CRC32, SHA-1, UUID list). Others hand the
 * request to DeferredAction through AdViewUtils, or look up an event schema for a payload and
 * store the derived row. Cases that return without calling reply send nothing back from this
 * method.
 */
package app.bridge;

import android.content.ContentValues;

import app.collections.TaggedValueHolder;
import app.core.AdColonyCore;
import app.json.AppUtils;
import app.log.FragmentEffectUtils;

import app.report.ReportJob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

/**
 * Each instance is bound to one action code for its lifetime; any code outside 0 to 8 falls to the
 * default device-info case.
 */
public final class ActionHandler implements ActionDispatch {
    public final int action;

    public ActionHandler(int i) {
        this.action = i;
    }

    @Override // app.bridge.ActionDispatch
    public final void handle(PostRequest post) {
        int i2 = 0;
        switch (this.action) {
            case 0:
                JsonObject jsonObject = new JsonObject();
                AppUtils.putBoolean2(jsonObject, "success", true);
                post.reply(jsonObject).send();
                return;
            case 1:
                // Echoes the request's own JSON back, but does it by posting DeferredAction type 0
                // instead of replying inline.
                AdViewUtils.post(new DeferredAction(post, i2));
                return;
            case 2:
                SessionManager sessionManager = SessionManager.getInstance();
                // The request is silently ignored when no schema config is loaded, or when the
                // JSON or its payload object is absent; no reply is sent in those cases.
                if (((SchemaConfig) sessionManager.config) != null) {
                    JsonObject json = post.json;
                    if (json != null) {
                        JsonObject payload = json.getObject("payload");
                        if (payload != null) {
                            String s = payload.getString("request_type");
                            SchemaConfig schemaConfig = (SchemaConfig) sessionManager.config;
                            EventSchema eventSchema = null;
                            // An empty request_type skips the search and leaves eventSchema null,
                            // so nothing is stored. Otherwise schemas are scanned in list order,
                            // checking requestTypes before altTypes, and the first schema matching
                            // either one wins. For example, a type in schema A's altTypes and
                            // schema B's requestTypes resolves to A if A comes first.
                            if (!s.isEmpty()) {
                                Iterator<EventSchema> it = ((ArrayList<EventSchema>) schemaConfig.list).iterator();
                                while (it.hasNext()) {
                                    EventSchema next = it.next();
                                    for (String str : next.requestTypes) {
                                        if (s.equals(str)) {
                                            eventSchema = next;
                                            break;
                                        }
                                    }
                                    if (eventSchema != null) {
                                        break;
                                    }
                                    String[] strArr = next.altTypes;
                                    int length = strArr.length;
                                    int i3 = 0;
                                    while (true) {
                                        if (i3 >= length) {
                                            break;
                                        } else if (s.equals(strArr[i3])) {
                                            eventSchema = next;
                                            break;
                                        } else {
                                            i3++;
                                        }
                                    }
                                    if (eventSchema != null) {
                                        break;
                                    }
                                }
                            }
                            if (eventSchema != null) {
                                try {
                                    // A NumberFormatException or NullPointerException from any of
                                    // these steps skips the rest, so pending is cleared only after
                                    // both insert and record finish.
                                    ContentValues buildValues = SessionManager.buildValues(payload, eventSchema);
                                    EventStore eventStore = EventStore.getInstance();
                                    String str2 = eventSchema.table;
                                    eventStore.insert(str2, buildValues);
                                    EventStore.getInstance().record(eventSchema, buildValues);
                                    sessionManager.pending = false;
                                } catch (NumberFormatException | NullPointerException e) {
                                    e.printStackTrace();
                                    // The report carries the request type, raw payload and schema
                                    // version; the request still gets no reply.
                                    StringBuilder sb = new StringBuilder("Error parsing event:");
                                    sb.append(s);
                                    sb.append(" ");
                                    sb.append(payload.toString());
                                    sb.append("Schema version: ");
                                    sb.append(((SchemaConfig) sessionManager.config).version);
                                    sb.append(" ");
                                    sb.append(" e: ");
                                    sb.append(e.toString());
                                    FragmentEffectUtils.reportAdEvent(i2, 1, sb.toString(), true);
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                // Stores the level in a static field shared by every caller; no reply is sent.
                LogLevelHolder.level = post.json.getInt("level");
                return;
            case 4:
                JsonObject jsonObject2 = new JsonObject();
                String string = post.json.getString("data");
                ThreadPoolExecutor threadPoolExecutor = AdViewUtils.executor;
                CRC32 crc32 = new CRC32();
                int length2 = string.length();
                // CRC32.update(int) uses only the low eight bits, so each char contributes its low
                // byte; for ASCII text this equals the CRC of the string's bytes.
                for (int i5 = 0; i5 < length2; i5++) {
                    crc32.update(string.charAt(i5));
                }
                // getValue is an unsigned 32-bit value held in a long; the int cast wraps values
                // of 2^31 and above to negatives, e.g. 0xFFFFFFFF becomes -1.
                AppUtils.putInteger2((int) crc32.getValue(), jsonObject2, "crc32");
                post.reply(jsonObject2).send();
                return;
            case 5:
                JsonObject jsonObject3 = new JsonObject();
                AppUtils.putString2(jsonObject3, "sha1", AdViewUtils.sha1(post.json.getString("data")));
                post.reply(jsonObject3).send();
                return;
            case 6:
                int i6 = post.json.getInt("number");
                JsonObject jsonObject4 = new JsonObject();
                ThreadPoolExecutor threadPoolExecutor2 = AdViewUtils.executor;
                TaggedValueHolder taggedValueHolder = new TaggedValueHolder(4);
                // Produces exactly number UUIDs; a zero or negative number yields an empty uuids
                // array.
                for (int i8 = 0; i8 < i6; i8++) {
                    taggedValueHolder.addString(AdViewUtils.generateUuid());
                }
                AppUtils.putArray2(jsonObject4, "uuids", taggedValueHolder);
                post.reply(jsonObject4).send();
                return;
            case 7:
                // No reply is sent for this case or for case 8; type and message are passed on
                // unmodified.
                SessionManager.getInstance().submit(new ReportJob(), -1L);
                return;
            case 8:
                JsonObject jsonObject5 = post.json;
                String string2 = jsonObject5.getString("type");
                String string3 = jsonObject5.getString("message");
                AdViewUtils.post(new com.google.android.gms.internal.play_billing.O_2(23, string2, string3));
                return;
            default:
                // Device info is gathered by DeferredAction type 1 on the shared executor. If
                // submit reports failure, an error is logged through the core logger and
                // ShutdownHelper.shutdown is called, and the request gets no reply.
                DeferredAction deferredAction = new DeferredAction(post, 1);
                if (!AdViewUtils.submit(AdViewUtils.executor, deferredAction)) {
                    AdColonyCore.getInstance().getLogger().log(0, 0, "Error retrieving device info, disabling AdColony.", true);
                    ShutdownHelper.shutdown();
                }
                return;
        }
    }
}
