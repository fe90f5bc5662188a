/*
 * Holds one value whose type depends on an integer kind, and implements many unrelated callback,
 * converter and writer interfaces by casting that value to whatever the called method needs.
 * Constructors either store a given value or build one: a writer, a set, a concurrent map or a
 * JSON array from the kind alone, or a JSON object, JSON array, dialog URI or view-model value
 * from their arguments. Each method assumes the caller picked the matching kind, and a mismatch
 * fails at the cast. The JSON-array methods synchronize on the array itself, so add, addString,
 * getString, getObject, toArray, handleUrl and toString share one lock. The network and billing
 * callbacks resume, complete or finish the object held in value.
 */
package app.collections

import ads.Ad
import ads.AdUtils
import ads.AdView
import app.bridge.AdWebView
import ads.ControllerDownloader
import ads.ControllerTask
import ads.DateFormats
import ads.DownloadListener
import ads.JsonObject
import ads.Message
import ads.ModuleWebView
import ads.Request

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.I_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import barcode.EanWriter

import callbacks.LoadStateCallback

import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.internal.G_2
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.zzaqf
import com.google.android.gms.internal.ads.zzaqk
import com.google.android.gms.internal.ads.zzcai
import com.google.android.gms.internal.play_billing.zze

import coroutines.CompletableResult
import coroutines.CompletableResultImpl
import coroutines.ResumableContinuation

import descriptors.Descriptor

import encoding.Writer

import enums.EnumValues

import errors.NullBodyException

import extras.CreationExtras

import failures.HttpStatusException

import http.ResponseBody
import http.Route

import json.JsonUtils

import matrix.BitMatrix

import network.Call
import network.Callback
import network.Converter
import network.Invocation
import network.Response

import runtime.Policies
import runtime.State
import runtime.StateFactory
import runtime.TaskRunnable

import schema.CacheKey

import sdk.SdkCore

import shared.FontLoader
import shared.SessionTracker

import state.ConstantState

import tasks.DestroyTask

import util.Utilities

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.EnumMap
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray

/**
 * Multi-purpose holder: what [value] holds and which members apply depend on [kind].
 */
@Suppress("DEPRECATION")
public class TaggedValueHolder :
    DownloadListener,
    Writer,
    I_2,
    ResultCallback,
    zaj,
    com.google.android.material.button.a_2,
    zzaqf,
    Callback,
    Converter,
    CustomEventNativeListener {
    /**
     * Fixed at construction; only initSession, handleUrl and toString branch on it, while the
     * other methods rely on the runtime type of value.
     */
    public val kind: Int
    /**
     * Every method casts this to a concrete type, so it must hold what the called method expects;
     * a null or mismatched value fails at the cast.
     */
    public var value: Any? = null

    public constructor(kind: Int, value: Any?) : super() {
        this.kind = kind
        this.value = value
    }

    /**
     * Only kind is recorded; value stays null.
     */
    public constructor(kind: Int, singletonIndicator: Boolean) : super() {
        this.kind = kind
    }

    public constructor(kind: Int) : super() {
        this.kind = kind

        // Kind 8 gives an EanWriter for encode, 17 a concurrent map for lookup and 23 a linked set
        // for removeRoute; any unlisted kind, such as 4, gets an empty JSONArray.
        this.value =
            when (kind) {
                // UPC-A encoding delegates to this writer
                8 -> EanWriter(0)
                11 -> HashSet<Any>()
                17 -> ConcurrentHashMap<Any, Any>(16)
                23 -> LinkedHashSet<Any>()
                else -> JSONArray()
            }
    }

    /**
     * Kind 7 holds the "payload" object of data, or a new JsonObject when data is null; toString
     * serializes it.
     */
    public constructor(data: JsonObject?) : this(
        kind = 7,
        value = if (data != null) data.optObject("payload") else JsonObject(),
    ) {
        // Runs after the delegated constructor has stored value, stamping it with the current time
        // formatted by DateFormats.timestampFormat.
        JsonUtils.putString(this.value as JsonObject?, "heartbeatLastTimestamp", DateFormats.timestampFormat.format(Date()))
    }

    /**
     * The JSONArray constructor parses the string, so malformed text throws at construction.
     */
    public constructor(jsonString: String) : this(kind = 4, value = JSONArray(jsonString))

    /**
     * Stores the caller's array itself, so the caller's later changes to it show up here.
     */
    public constructor(data: JSONArray) : this(kind = 4, value = data)

    /**
     * Kind 14; value is Unit only until the built dialog URI replaces it at the end of this
     * constructor.
     */
    public constructor(parameters: Bundle?, dialog: String?) : this(kind = 14, value = Unit) {
        // A null bundle becomes an empty one, so the URI builder always gets parameters.
        val params = parameters ?: Bundle()

        // Maps each value from EnumValues.values(2) to a dialog name; 1 and 2 have names, and any
        // other value throws NullPointerException.
        val dialogPath =
            EnumValues.values(2).map { type ->
                when (type) {
                    1 -> "context_choose"
                    2 -> "join_tournament"
                    else -> throw NullPointerException()
                }
            }

        // A listed dialog such as "join_tournament" gets path "/dialog/join_tournament" on the
        // fixed host. Any other dialog uses G_2.p() and n_2.d(), and a null dialog is concatenated
        // as "/dialog/null".
        val dialogUri =
            if (dialogPath.contains(dialog)) {
                G_2.a(String.format("%s", "fb.gg"), "/dialog/$dialog", params)
            } else {
                G_2.a(
                    G_2.p(),
                    com.facebook.n_2.d() + "/dialog/" + dialog,
                    params,
                )
            }

        this.value = dialogUri
    }

    /**
     * Kind 10; value is built by v_2 from the store, factory and extras.
     */
    public constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) : super() {
        this.kind = 10
        this.value = com.android.billingclient.api.v_2(store, factory, defaultCreationExtras)
    }

    override fun a(i: Int) {
        // Do nothing
    }

    /**
     * Casts source to ResponseBody, lets the held Converter convert it, and wraps the result in
     * Optional, so a null conversion becomes Optional.empty.
     */
    override fun convert(source: Any?): Any? {
        val body = source as ResponseBody
        return Optional.ofNullable((value as Converter).convert(body))
    }

    override fun c(event: zzaqk) {
        (value as zzcai).d(event)
    }

    /**
     * Reads the billing response code from the result intent, forwards it with the intent extras
     * to x when set, logs unless the result is a success, and always finishes the activity.
     */
    override fun onBillingResult(activityResult: Any?) {
        (activityResult as ActivityResult).apply {
            val proxyBillingActivityV2 = this@TaggedValueHolder.value as ProxyBillingActivityV2
            val data = this.data
            val responseCode = zze.c(data, "ProxyBillingActivityV2").a
            if (proxyBillingActivityV2.x != null) {
                proxyBillingActivityV2.x?.send(responseCode, data?.extras)
            }
            // -1 is Activity.RESULT_OK: resultCode -1 with responseCode 0 skips the log, while a
            // cancelled result (0) or any nonzero response code logs both values.
            if (resultCode != -1 || responseCode != 0) {
                zze.f(
                    "ProxyBillingActivityV2",
                    ("External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"),
                )
            }
            proxyBillingActivityV2.finish()
        }
    }

    /**
     * Hashes the downloaded controller file with SHA-1 and compares it with expectedSha1. A
     * mismatch retries the download unless the skip flag is set. Otherwise it either schedules a
     * ControllerTask or, when launched and ready, counts pending ad and view destroys before
     * finishing the restart.
     */
    override fun verifyControllerAndStart(request: Request?, message: Message?, extras: Map<*, *>?) {
        val adConfig = (value as ControllerDownloader)
        val sha1 = adConfig.expectedSha1
        // Stays false when there is no context, the file is missing, the digest is unavailable or
        // the stream cannot open, so each of these leads to a retry unless the skip flag is set.
        var shaMatch = false
        val ctx = SdkCore.appContext
        if (ctx != null) {
            val controller = File(ctx.filesDir.absolutePath + "/adc3/7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
            if (controller.exists()) {
                // Compare the SHA-1 of the downloaded controller with the expected one
                run check@{
                    val digest = try {
                        MessageDigest.getInstance("SHA1")
                    } catch (e: NoSuchAlgorithmException) {
                        Utilities.logError(0, 0, "Exception while getting Digest", true)
                        return@check
                    }
                    val stream: InputStream = try {
                        FileInputStream(controller)
                    } catch (e: FileNotFoundException) {
                        Utilities.logError(0, 0, "Exception while getting FileInputStream", true)
                        return@check
                    }
                    // Reads in 8 KiB chunks; a read of -1 at end of stream, or of 0, ends the loop
                    // and produces the hash.
                    val buffer = ByteArray(8192)
                    try {
                        try {
                            while (true) {
                                val read = stream.read(buffer)
                                if (read > 0) {
                                    digest.update(buffer, 0, read)
                                    continue
                                }
                                // Signum 1 makes the digest positive, and toString(16) drops
                                // leading zeros. The %40s padding with spaces turned into zeros
                                // restores 40 lowercase hex digits, so a digest starting with byte
                                // 0x0a yields "0a...".
                                val hex = BigInteger(1, digest.digest()).toString(16)
                                shaMatch = sha1.equals(String.format("%40s", hex).replace(' ', '0'))
                                break
                            }
                        } catch (e: IOException) {
                            // The wrapped exception reaches the outer catch, which closes the
                            // stream and rethrows it out of this method.
                            throw RuntimeException("Unable to process file for MD5", e)
                        }
                    } catch (e: Throwable) {
                        // On any throwable the stream is closed before rethrowing; a failed close
                        // is only logged.
                        try {
                            stream.close()
                        } catch (e1: IOException) {
                            Utilities.logError(0, 0, "Exception on closing MD5 input stream", true)
                        }
                        throw e
                    }
                    // Closes the stream on the normal path; a failure here is only logged and the
                    // hash result stands.
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        Utilities.logError(0, 0, "Exception on closing MD5 input stream", true)
                    }
                }
            }
        }

        if (!shaMatch && !(ModuleWebView.skipSha1Check)) {
            SdkCore.getController().getLogger().log(0, 1, "Downloaded controller sha1 does not match, retrying.", false)
            adConfig.retryDownload()
        } else {
            // When not launched and not ready, a ControllerTask is posted to the main thread; when
            // launched but not ready, nothing further happens.
            if (!adConfig.launched && !adConfig.ready) {
                val delayedStopRunnable = ControllerTask(adConfig, 3)
                AdUtils.runOnMainThread(delayedStopRunnable)
            }
            if (adConfig.launched) {
                if (adConfig.ready) {
                    // The counter is reset before counting. Each ad in state 5 and each view adds
                    // one, and the registered tasks receive adConfig.
                    adConfig.pendingDestroyCount = 0
                    val adManager = adConfig.adManager
                    for (entry in (adManager.ads as ConcurrentHashMap<*, *>).values) {
                        val m = entry as Ad
                        if (m.state == 5) {
                            adConfig.pendingDestroyCount++
                            val listener = TaskRunnable(6, adConfig)
                            // An ad already destroyed counts as finished right away
                            val alreadyDestroyed = synchronized(m) {
                                if (m.state == 6) {
                                    true
                                } else {
                                    m.destroyListener = listener
                                    false
                                }
                            }
                            if (alreadyDestroyed) {
                                adConfig.pendingDestroyCount--
                            }
                        }
                    }
                    // Every view is counted without a state check and receives a DestroyTask.
                    for (entry in (adManager.views as Map<*, *>).values) {
                        val v = entry as AdView
                        adConfig.pendingDestroyCount++
                        v.setOnDestroyListenerOrCall(DestroyTask(4, adConfig))
                    }
                    // Zero after both loops, for example with no ads in state 5 and no views,
                    // finishes the restart at once.
                    if (adConfig.pendingDestroyCount == 0) {
                        adConfig.finishRestart()
                    }
                }
            }
        }
    }

    /**
     * Both methods are empty.
     */
    override fun f(i: Int) {}

    override fun g(i: Int, f: Float) {}

    /**
     * Kind 3 sends an init script to an AdWebView that has messages enabled and is not yet
     * initialized. Other kinds treat value as a ModuleWebView and record the ads it should
     * restore.
     */
    fun initSession() {
        when (kind) {
            3 -> {
                val adSession = value as AdWebView
                if (adSession.enableMessages) {
                    if (!adSession.moduleInitialized) {
                        // A new message key is generated on each call, stored on the session, then
                        // copied into the manifest.
                        adSession.messageKey = AdUtils.generateId()
                        val adManifest = JsonUtils.merge(JsonObject(), adSession.info)
                        JsonUtils.putString(adManifest, "message_key", adSession.messageKey)
                        // Joins the module id and the manifest text; for example id 5 gives
                        // "ADC3_init(5,{...});".
                        val command = "ADC3_init(" + adSession.adcModuleId + "," + adManifest + ");"
                        adSession.executeJavascript(command)
                        adSession.initSent = true
                    }
                }
            }

            else -> {
                val webModule = value as ModuleWebView
                if (!webModule.moduleInitialized) {
                    // Kind 4 gives an empty JSONArray, which the add calls below fill.
                    val adsList = TaggedValueHolder(4)

                    val adManager = SdkCore.getController().getAdManager()

                    val ads = arrayListOf<Ad>()
                    (adManager.ads as ConcurrentHashMap<*, *>).values.forEach { entry ->
                        val ad = entry as Ad
                        // Ads in states 4, 5 and 6 are skipped; ads in any other state are
                        // restored.
                        if (ad.state != 4 && ad.state != 5 && ad.state != 6) {
                            ads.add(ad)
                        }
                    }

                    ads.iterator().forEach { ad ->
                        val adDataRTBObject = JsonObject()
                        JsonUtils.putString(adDataRTBObject, "ad_session_id", ad.sessionId)
                        // A null ad id is written as an empty string.
                        JsonUtils.putString(adDataRTBObject, "ad_id", ad.adId ?: "")
                        JsonUtils.putString(adDataRTBObject, "zone_id", ad.zoneId)
                        JsonUtils.putString(adDataRTBObject, "ad_request_id", ad.requestId)

                        adsList.add(adDataRTBObject)
                    }

                    // An empty array is stored when no ads qualify.
                    JsonUtils.putArray(webModule.info, "ads_to_restore", adsList)
                }
            }
        }
    }

    /**
     * Resumes the held continuation with the error wrapped by n_2.A, the same wrapping onResponse
     * uses for null bodies and HTTP errors.
     */
    override fun onFailure(call: Call, error: Throwable) {
        (value as ResumableContinuation).resume(com.facebook.appevents.n_2.A(error))
    }

    fun add(entry: JsonObject) {
        synchronized(value as JSONArray) {
            (value as JSONArray).put(entry.json)
        }
    }

    /**
     * Kind 3 opens the URL externally and reports the redirect; it returns false only when the
     * module is not initialized. Other kinds report whether the array contains the URL.
     */
    public fun handleUrl(url: String?): Boolean {
        when (kind) {
            3 -> {
                var url: String? = url
                val module = value as AdWebView
                return if (!module.moduleInitialized) {
                    false
                } else {
                    // A redirect URL from resolveRedirectUrl takes precedence, and the given url
                    // is used only when it is null.
                    url = AdWebView.resolveRedirectUrl(module) ?: url

                    if (url != null) {
                        val uri = Uri.parse(url)
                        AdUtils.launchIntent(Intent(Intent.ACTION_VIEW, uri), false)

                        val attributes = JsonObject()
                        JsonUtils.putString(attributes, "url", url)

                        JsonUtils.putString(attributes, "ad_session_id", module.adSessionId)

                        // The message uses module id 0 when there is no parent container.
                        val disconnectionInfo = Message(
                            module.parentContainer?.moduleId ?: 0,
                            attributes,
                            "WebView.redirect_detected",
                        )
                        disconnectionInfo.send()

                        SdkCore.getController().getSessionTracker()
                        val adSessionId = module.adSessionId
                        // The session is marked as redirected before it is released.
                        SessionTracker.markRedirect(adSessionId)
                        SessionTracker.release(module.adSessionId)
                    } else {
                        val message = "shouldOverrideUrlLoading called with null request url, with ad id: ${module.adId()}"
                        Utilities.logError(0, 0, "$message", true)
                    }

                    // True even for a null URL, after the error is logged.
                    true
                }
            }

            else ->
                return synchronized(value as JSONArray) {
                    // Linear scan; getString takes the same monitor again, which is allowed
                    // because JVM monitors are reentrant. A null url never equals the String from
                    // getString, so it returns false.
                    var found = false
                    for (i in 0 until (value as JSONArray).length()) {
                        if (getString(i) == url) {
                            found = true
                            break
                        }
                    }
                    found
                }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val isSuccessful = response.outcome.isSuccessful()
        val callback = value as ResumableContinuation
        if (isSuccessful) {
            val body = response.body
            if (body == null) {
                // The Invocation tag on the request names the interface and method in the
                // exception; the !! throws when that tag is absent.
                val q = Invocation::class.java.cast(call.request().tags.get(Invocation::class.java))!!
                callback.resume(
                    com.facebook.appevents.n_2.A(
                        NullBodyException("Response from ${q.type.name}.${q.method.name} was null but response body type was declared as non-null"),
                    ),
                )
            } else {
                callback.resume(body)
            }
        } else {
            // Unsuccessful responses resume with an HttpStatusException built from the whole
            // response.
            callback.resume(com.facebook.appevents.n_2.A(HttpStatusException(response)))
        }
    }

    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Only format 15 is accepted; any other format throws with its name from
        // Utilities.formatName.
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got ${Utilities.formatName(format)}")
        } else {
            // Prefixes a zero and passes format 8 to the writer; "12345678901" becomes
            // "012345678901", and null contents become "0null".
            val padded = "0$contents"
            return (value as EanWriter).encode(padded, 8, hints)
        }
    }

    public fun addString(name: String?) {
        synchronized(value as JSONArray) {
            (value as JSONArray).put(name)
        }
    }

    /**
     * optJSONObject returns null for an out-of-range index or a non-object entry, which yields an
     * empty JsonObject.
     */
    public fun getObject(i: Int): JsonObject = synchronized(value as JSONArray) {
        val json = (value as JSONArray).optJSONObject(i)

        if (json != null) {
            JsonObject(json)
        } else {
            JsonObject()
        }
    }

    /**
     * The length is read under the lock, and getObject takes the same monitor again for each
     * index.
     */
    public fun toArray(): Array<JsonObject> = synchronized(value as JSONArray) {
        val length = (value as JSONArray).length()

        Array(length) { i ->
            getObject(i)
        }
    }

    /**
     * Locks this holder, not the set, so it does not share a lock with the JSON-array methods.
     */
    @Synchronized
    fun removeRoute(route: Route?) {
        (value as LinkedHashSet<*>).remove(route)
    }

    /**
     * optString returns "" for an index out of range and converts non-string entries to text.
     */
    public fun getString(i: Int): String = synchronized(value as JSONArray) {
        (value as JSONArray).optString(i)
    }

    /**
     * Two-level lookup that returns null when either the descriptor or the key is absent.
     */
    public fun lookup(descriptor: Descriptor, key: CacheKey?): Any? {
        val map = (value as ConcurrentHashMap<*, *>).get(descriptor) as Map<*, *>?
        return map?.get(key)
    }

    public fun createState(): State {
        val loader = FontLoader.getInstance()

        // A load state of 1 gives a constant true state. Otherwise a false mutable state is
        // returned, and a callback holding it and this holder is registered with the loader.
        return if (loader.getLoadState() == 1) {
            ConstantState(true)
        } else {
            val mutableState: ParcelableSnapshotMutableState = StateFactory.create(
                false,
                Policies.structural
            )
            loader.addInitCallback(LoadStateCallback(mutableState, this))
            mutableState
        }
    }

    public override fun toString(): String = when (kind) {
        // Kinds 4 and 7 serialize the held JSON, kind 4 under the array lock; other kinds use the
        // default Object text.
        4 -> synchronized(value as JSONArray) {
            (value as JSONArray).toString()
        }

        7 -> {
            (value as JsonObject).toString()
        }

        else -> super.toString()
    }

    public fun isAvailable(): Boolean {
        // True only when d is non-null and d.b() returns true.
        return (value as zabe).d?.b() == true
    }

    public fun dispatch(billingResult: com.android.billingclient.api.e_2?, purchaseList: ArrayList<*>?) {
        val deferred: CompletableResult = value as CompletableResultImpl
        // A null billingResult throws at the !! before the deferred result is completed.
        deferred.complete(
            com.android.billingclient.api.j_2(
                billingResult!!,
                purchaseList
            )
        )
    }
}
