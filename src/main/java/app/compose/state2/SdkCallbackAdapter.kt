/*
 * Adapts many unrelated callback interfaces onto one object: each override casts delegate to the
 * type it expects and forwards the call, so a method only works on an instance whose delegate has
 * that type. The kind field picks the default delegate in the Int constructor and, in sendPayload,
 * chooses between a gzip HTTP post and a web-message channel setup. Some groups of methods share
 * state through delegate: j, k and n update fields of one a_2 while holding its lock, and the
 * synchronized session methods read and fill one HashMap under this instance's monitor.
 */
package app.compose.state2

import Y2.h1_2
import Y2.l1_2
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.webkit.WebMessage
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.f5_2
import com.google.android.gms.internal.ads.zzfpa
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

/** Routes several SDK callback interfaces to one [delegate] object; [kind] tells which role the instance plays. */
class SdkCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?) :
        h1_2, m.k, androidx.appcompat.widget.o_2, e7.m_2, com.android.billingclient.api.k, zabz,
        zzfpa, J8.e_2, n2.b_2, nb.g_2 {

    /**
     * The flag is not used and delegate starts null, so casts of delegate to a non-null type fail
     * until delegate is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Only client is kept, as delegate, with kind fixed at 16; config is not stored.
     */
    constructor(client: n3.a_2, config: Q1.s_2) : this(16, client)

    constructor(format: ca.c_2) :
            this(26, format)

    /**
     * Picks the default delegate by kind: 15 gives the HashMap the session methods cast to, 14 a
     * SharedPreferences from n_2.a(), 21 an ia.e_2 built with minutes, and every other kind a
     * SparseArray with initial capacity 10.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        15 -> HashMap<com.facebook.appevents.b_2, com.facebook.appevents.u_2>()
        14 -> com.facebook.n_2.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
        21 -> ia.e_2(TimeUnit.MINUTES)
        else -> SparseArray<Any>(10)
    }
    )

    /**
     * A fresh Y2.V_2 gets r.a() under "odt" only for a non-null value, then goes to the delegate's
     * a, and b() is called on the result.
     */
    override fun a(value: Any?) {
        val r = value as Y2.E0_2?
        val msg = Y2.V_2()
        if (r != null) {
            o4.s_2.r(msg, "odt", r.a())
        }
        (delegate as Y2.Z_2).a(msg).b()
    }

    /**
     * An m.p_2 menu first gets c(false) on menu.w.j(); the close is then forwarded only if the
     * presenter's callback e is non-null.
     */
    override fun a(menu: m.f_2?, allMenusAreClosing: Boolean) {
        if (menu is m.p_2) {
            menu.w.j().c(false)
        }
        val callback = (delegate as androidx.appcompat.widget.k).e
        callback?.a(menu, allMenusAreClosing)
    }

    /**
     * Maps the code to a label, e.g. 7 gives "RESULT_IO_EXCEPTION", while 0, 9 or any code above
     * 11 gives an empty label. Codes 6, 7 and 8 are logged as errors with serializable as the
     * throwable, other codes at debug level, and every code becomes the receiver's result code.
     */
    override fun b(code: Int, serializable: Serializable?) {
        val str: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Acts only when both h.j and h.k are set; it logs the value of h.j.b.c, which must be a
     * String, and calls b() on h.k.
     */
    override fun c() {
        val display = delegate as c7.d_2
        val state = display.h
        if (state.j != null && state.k != null) {
            e7.d_2.e("Impression timer onFinish for: ${display.h.j.b.c as String}")
            val impression = display.h.k as f5_2
            impression.b()
        }
    }

    /**
     * Writes value through a V6.e_2 built from the four fields of the V6.d_2 delegate; an
     * IOException is swallowed, so the caller gets whatever reached the buffer before the failure,
     * possibly an empty string.
     */
    fun toJsonString(value: Any?): String {
        val builder = StringWriter()
        try {
            val config = delegate as V6.d_2
            val writer = V6.e_2(builder, config.a, config.b, config.c, config.d)
            writer.h(value)
            writer.j()
            writer.b.flush()
        } catch (e: IOException) {
        }
        return builder.toString()
    }

    /**
     * Passes the elapsed milliseconds, e.g. startTime 1000 at current time 1250 gives 250.
     */
    override fun d(code: Int, startTime: Long) {
        val ads = delegate as zzk
        val util = ads.h
        util.c(code, System.currentTimeMillis() - startTime)
    }

    /**
     * Returns false without forwarding for the presenter's own menu c; any other menu must be an
     * m.p_2 with non-null x, and a null callback e yields false.
     */
    override fun e(menu: m.f_2?): Boolean {
        val presenter = delegate as androidx.appcompat.widget.k
        if (menu === presenter.c) {
            return false
        }
        (menu as m.p_2).x!!
        return presenter.e?.e(menu) ?: false
    }

    /**
     * Uses the same elapsed-time rule as d, with null for two arguments and message last.
     */
    override fun h(code: Int, message: String?, startTime: Long) {
        val ads = delegate as zzk
        ads.h.d(code, System.currentTimeMillis() - startTime, null, null, message)
    }

    /**
     * While client.l is held: if k was true it is cleared and a_2.h runs; if k was false and j is
     * null or j.X() is false, a_2.h runs with k left false; only when k was false and j.X() is
     * true does k become true and onConnectionSuspended get the cause. The finally unlock also
     * covers the early returns.
     */
    override fun j(cause: Int) {
        val client = delegate as a_2
        val lock = client.l
        lock.lock()
        try {
            if (!client.k) {
                val result = client.j
                if (!(result != null && result.X())) {
                    client.k = false
                    a_2.h(client, cause)
                    return
                }
                client.k = true
                client.d.onConnectionSuspended(cause)
                return
            }
            client.k = false
            a_2.h(client, cause)
        } finally {
            lock.unlock()
        }
    }

    override fun f(result: com.android.billingclient.api.e_2?, purchases: List<*>?) {
        val deferred = delegate as G9.m_2
        // Both arguments are asserted non-null, so a null result or purchase list throws before V
        // is reached.
        deferred.V(com.android.billingclient.api.l_2(result!!, purchases!!))
    }

    override fun l(call: nb.d_2?, response: nb.N_2?) {
        (delegate as nb.h_2).complete(response)
    }

    override fun i(call: nb.d_2?, error: Throwable?) {
        (delegate as nb.h_2).completeExceptionally(error)
    }

    /**
     * Registers an X.g_2 listener carrying the emitter under "fiam" and keeps the returned value
     * in manager.c, replacing any earlier one.
     */
    override fun m(emitter: T8.i?) {
        E4.b_2.v0("Subscribing to analytics events.")
        val manager = delegate as k7.b_2
        val connector = manager.a
        val listener = X.g_2(21, false)
        listener.b = emitter
        manager.c = connector.b("fiam", listener)
    }

    /**
     * Under the lock, the first bundle becomes client.h and later non-null bundles are merged into
     * it, so a duplicate key takes the newest value; a null bundle leaves h as it was. Then i is
     * set to ConnectionResult.e and a_2.i runs.
     */
    override fun k(bundle: Bundle?) {
        val client = delegate as a_2
        val lock = client.l
        lock.lock()
        try {
            if (client.h == null) {
                client.h = bundle
            } else if (bundle != null) {
                client.h!!.putAll(bundle)
            }
            client.i = ConnectionResult.e
            a_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Stores result, null included, in client.i and calls a_2.i under the same lock as j and k, so
     * these updates never interleave.
     */
    override fun n(result: ConnectionResult?) {
        val client = delegate as a_2
        val lock = client.l
        lock.lock()
        try {
            client.i = result
            a_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Does nothing once the module is initialized. Otherwise it writes values under
     * app_orientation, x, y, width, height and ad_session_id; width and height are divided by
     * Y2.O0_2.g() and truncated, e.g. 1080 divided by 2.75 gives 392.
     */
    fun addScreenInfo() {
        val inst = delegate as Y2.v0_2
        if (!inst.getModuleInitialized()) {
            m3.a_2.p().l()
            val density = Y2.O0_2.g()
            val json = inst.getInfo()
            o4.s_2.u(l1_2.u(l1_2.y()), json, "app_orientation")
            o4.s_2.u(l1_2.b(inst), json, "x")
            o4.s_2.u(l1_2.k(inst), json, "y")
            o4.s_2.u((inst.getCurrentWidth() / density).toInt(), json, "width")
            o4.s_2.u((inst.getCurrentHeight() / density).toInt(), json, "height")
            o4.s_2.s(json, "ad_session_id", inst.getAdSessionId())
        }
    }

    @Synchronized
    fun findSessionState(accessTokenAppIdPair: com.facebook.appevents.b_2): com.facebook.appevents.u_2? {
        // Returns null for a pair with no stored state.
        return (delegate as HashMap<*, *>)[accessTokenAppIdPair] as com.facebook.appevents.u_2?
    }

    /**
     * Returns the stored state when present; otherwise builds one from the g_2.b settings and
     * stores it. If g_2.b returns null, nothing is stored and null is returned, so a later call
     * tries again.
     */
    @Synchronized
    fun getOrCreateSession(accessTokenAppId: com.facebook.appevents.b_2?): com.facebook.appevents.u_2? {
        val states = delegate as HashMap<Any?, Any?>
        val existing = states[accessTokenAppId] as com.facebook.appevents.u_2?
        return if (existing != null) {
            existing
        } else {
            val context = com.facebook.n_2.a()
            val settings = com.facebook.internal.g_2.b(context)
            return if (settings == null) {
                null
            } else {
                val state = com.facebook.appevents.u_2(settings, y0.c_2.M(context))
                states[accessTokenAppId] = state
                state
            }
        }
    }

    @Synchronized
    fun accumulateEvents(events: com.facebook.appevents.t_2?) {
        var entries: Set<Map.Entry<*, *>>? = null
        if (!C4.a_2.b(events)) {
            try {
                entries = events!!.a.entries
            } catch (th: Throwable) {
                C4.a_2.a(events, th)
            }
        }
        for (entry in entries ?: return) {
            val session = getOrCreateSession(entry.key as com.facebook.appevents.b_2)
            if (session != null) {
                for (evt in entry.value as List<*>) {
                    session.a(evt as com.facebook.appevents.e_2)
                }
            }
        }
    }

    @Synchronized
    fun getEventCount(): Int {
        var total = 0
        for (state in (delegate as HashMap<*, *>).values) {
            val s = state as com.facebook.appevents.u_2
            val count = synchronized(s) {
                if (!C4.a_2.b(s)) {
                    try {
                        s.c.size
                    } catch (th: Throwable) {
                        C4.a_2.a(s, th)
                        0
                    }
                } else {
                    0
                }
            }
            total += count
        }
        return total
    }

    @Synchronized
    fun getStateKeys(): Set<*> {
        return (delegate as HashMap<*, *>).keys
    }

    /**
     * Skips entirely when C4.a_2.b(this) is true. Codes 0 and 2 set is_referrer_updated and any
     * other code only ends the client through a(); any throwable is passed to C4.a_2.a.
     */
    fun handleReferrerResult(responseCode: Int) {
        if (C4.a_2.b(this)) {
            return
        }
        val client = delegate as n3.a_2
        try {
            if (responseCode == 0) {
                val details = try {
                    client.b()
                } catch (unused: RemoteException) {
                    // A RemoteException releases the client and returns before the flag is set.
                    try {
                        client.a()
                    } catch (unused2: Exception) {
                    }
                    return
                }
                val referrer = details.a.getString("install_referrer")
                // The referrer is saved only when G0 accepts it for either marker string, but for
                // code 0 the updated flag is set either way.
                if (referrer != null && (D9.n_2.G0(referrer, "fb", false) || D9.n_2.G0(referrer, "facebook", false))) {
                    com.facebook.appevents.k.c
                    val prefs = com.facebook.n_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    prefs.edit().putString("install_referrer", referrer).apply()
                }
                com.facebook.n_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                com.facebook.n_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                client.a()
            } catch (unused2: Exception) {
            }
        } catch (t: Throwable) {
            C4.a_2.a(this, t)
        }
    }

    /**
     * Kind 3 treats delegate as a Y2.L_2; every other kind treats it as a URL and sends value as a
     * gzip-compressed JSON POST.
     */
    fun sendPayload(value: String?) {
        if (kind != 3) {
            val connection = (delegate as URL).openConnection() as HttpURLConnection
            var gzip: OutputStream? = null
            var stream: DataOutputStream? = null
            var streamClosed = false
            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doInput = true
                gzip = GZIPOutputStream(connection.outputStream)
                stream = DataOutputStream(gzip)
                // A null value throws here, inside the try, so the cleanup below still runs before
                // the rethrow.
                stream.write(value!!.toByteArray(Y2.a0_2.a))
                stream.close()
                streamClosed = true
                // The stream is closed first so the compressed body is complete; reading
                // responseCode then completes the request, and the code is discarded.
                connection.responseCode
            } catch (t: Throwable) {
                // On failure, close whatever was opened and rethrow
                try {
                    // streamClosed keeps an already closed stream from being closed twice.
                    if (stream != null && !streamClosed) {
                        stream.close()
                    }
                    gzip?.close()
                    // Getting inputStream throws an IOException for an error response; it is
                    // caught so disconnect and the rethrow still happen.
                    if (connection.inputStream != null) {
                        connection.inputStream.close()
                    }
                } catch (ignored: IOException) {
                }
                connection.disconnect()
                throw t
            }
            gzip?.close()
            try {
                if (connection.inputStream != null) {
                    connection.inputStream.close()
                }
            } catch (ignored: IOException) {
            }
            connection.disconnect()
        } else {
            // holder.h() runs whatever value is. A channel is made only for a non-null value while
            // z is null, and storing it in z keeps later calls from making another: port 0 gets
            // the callback and port 1 is posted with value parsed as the target.
            val webView = delegate as Y2.L_2
            val holder = V0.z_2(3, webView)
            holder.h()
            if (value != null) {
                if (webView.z == null) {
                    val ports = webView.createWebMessageChannel()
                    val channelHolder = V0.z_2(2, ports)
                    val port = ports.getOrNull(0)
                    if (port != null) {
                        port.setWebMessageCallback(Y2.K_2(webView))
                    }
                    webView.postWebMessage(WebMessage("", arrayOf(ports.getOrNull(1))), Uri.parse(value))
                    webView.z = channelHolder
                }
            } else {
                P8.b_2.s(0, 1, "ADCWebViewModule: initializeEventMessaging failed due to url = null", true)
            }
        }
    }
}
