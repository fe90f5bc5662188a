/*
 * Serves several unrelated interfaces from one class; kind only matters for initialize and get.
 * create builds an executor that close later shuts down, so close must get an ExecutorService.
 * initialize points a media retriever at a file descriptor, get reads one value chosen by kind,
 * and register starts a listener at once. The companion keeps one shared instance per kind from 12
 * to 29 and encodes sets of days of the week.
 */
package app.media

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.session.ResourceCloser
import app.session.RetrieverInitializer
import codec.EnumCodec
import codec.SetCodec
import com.google.android.gms.internal.base.zaq
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpk
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzrd
import com.google.android.gms.internal.measurement.zzre
import com.google.android.gms.measurement.internal.zzfx
import flags.ValueSupplier
import java.time.DayOfWeek
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import json.RecordFormat
import lifecycle.CallbackRegistry
import lifecycle.LifecycleCallback
import rpc.SharedResource
import rpc.ThreadFactories

class FlagSupplier(
    val kind: Int,
) : ValueSupplier, SharedResource, zaq, CallbackRegistry, RetrieverInitializer, ResourceCloser {

    /**
     * Each call makes a new cached thread pool, using a factory from ThreadFactories.named with
     * this pattern.
     */
    override fun create(): Any? = Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))

    /**
     * Kind 1 expects an AssetFileDescriptor and reads only its offset-and-length slice; other
     * kinds expect a ParcelFileDescriptor and read it whole. A null retriever or wrong data type
     * throws.
     */
    override fun initialize(retriever: MediaMetadataRetriever?, data: Any?) {
        when (kind) {
            1 -> {
                val fd = data as AssetFileDescriptor
                retriever!!.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            else -> retriever!!.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Returns null for every key, ignoring the default.
     */
    override fun f(key: String?, defaultValue: String?): String? = null

    // Reads the measurement flag value selected by kind
    override fun get(): Any? {
        // Kinds 14 to 28 and the fallback read zzfx.a first and discard it; kinds 17, 21 and the
        // fallback convert to Int. Any kind outside 13 to 28, including FLAG_12 and FLAG_29, takes
        // the last branch.
        return when (kind) {
            13 -> (zzpk.b.a.a as zzpl).M()
            14 -> zzfx.a.let { zzoy.b.get().M() }
            15 -> zzfx.a.let { (zzrd.b.a.a as zzre).M() }
            16 -> zzfx.a.let { zzoy.b.get().P1() }
            17 -> zzfx.a.let { zzoy.b.get().Q().toInt() }
            18 -> zzfx.a.let { zzoy.b.get().J() }
            19 -> zzfx.a.let { zzoy.b.get().p() }
            20 -> zzfx.a.let { zzoy.b.get().m() }
            21 -> zzfx.a.let { zzoy.b.get().h2().toInt() }
            22 -> zzfx.a.let { zzoy.b.get().x() }
            23 -> zzfx.a.let { zzoy.b.get().j() }
            24 -> zzfx.a.let { zzoy.b.get().t() }
            25 -> zzfx.a.let { zzoy.b.get().I1() }
            26 -> zzfx.a.let { zzoy.b.get().w() }
            27 -> zzfx.a.let { zzoy.b.get().K1() }
            28 -> zzfx.a.let { zzoy.b.get().q() }
            else -> zzfx.a.let { zzoy.b.get().S1().toInt() }
        }
    }

    /**
     * Throws for anything but an ExecutorService; shutdown lets queued tasks finish but takes no
     * new ones.
     */
    override fun close(executor: Any?) {
        (executor as ExecutorService).shutdown()
    }

    /**
     * No listeners are stored, so there is nothing to remove.
     */
    override fun unregister(listener: LifecycleCallback) = Unit

    /**
     * The listener is started immediately and not kept.
     */
    override fun register(listener: LifecycleCallback) = listener.onStart()

    companion object {
        @JvmField val FLAG_12 = FlagSupplier(12)
        @JvmField val FLAG_13 = FlagSupplier(13)
        @JvmField val FLAG_14 = FlagSupplier(14)
        @JvmField val FLAG_15 = FlagSupplier(15)
        @JvmField val FLAG_16 = FlagSupplier(16)
        @JvmField val FLAG_17 = FlagSupplier(17)
        @JvmField val FLAG_18 = FlagSupplier(18)
        @JvmField val FLAG_19 = FlagSupplier(19)
        @JvmField val FLAG_20 = FlagSupplier(20)
        @JvmField val FLAG_21 = FlagSupplier(21)
        @JvmField val FLAG_22 = FlagSupplier(22)
        @JvmField val FLAG_23 = FlagSupplier(23)
        @JvmField val FLAG_24 = FlagSupplier(24)
        @JvmField val FLAG_25 = FlagSupplier(25)
        @JvmField val FLAG_26 = FlagSupplier(26)
        @JvmField val FLAG_27 = FlagSupplier(27)
        @JvmField val FLAG_28 = FlagSupplier(28)
        @JvmField val FLAG_29 = FlagSupplier(29)

        // Encodes through the shared RecordFormat with a set codec over an enum codec of every
        // DayOfWeek constant.
        @JvmStatic
        fun serializeDaysOfWeek(daysOfWeek: Set<*>): String =
            RecordFormat.shared.let { json ->
                json.encode(
                    SetCodec(
                        EnumCodec("java.time.DayOfWeek", DayOfWeek.values()), 1
                    ),
                    daysOfWeek
                )
            }
    }
}
