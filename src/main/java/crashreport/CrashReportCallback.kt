/*
 * Serves three callback interfaces and picks its behaviour by kind. In b, kind 0 gathers saved
 * error reports and uploads them, while any other kind starts monitoring and a periodic sampler at
 * most once; both do nothing when enabled is false. then only checks the result's type for its
 * kind and returns an already completed task. A consent update failure is ignored.
 */
package crashreport

import com.facebook.E_2
import com.facebook.internal.G_2
import com.facebook.internal.n_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import comparators.ReportComparator
import crashguard.CrashGuard
import monitor.MonitorManager
import monitor.PeriodicSampler
import org.json.JSONArray
import reports.ErrorReport
import reports.ReportFileFilter
import reports.ReportUploadCallback
import storage.ReportStorage
import tasks.SuccessResult
import tasks.SuccessValue
import java.io.File
import java.util.concurrent.TimeUnit

class CrashReportCallback(
    val kind: Int,
) : n_2, SuccessContinuation<Any?, Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun b(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (enabled) {
                    if (E_2.c() && !G_2.A()) {
                        val reportDir = ReportStorage.reportDir()
                        // A missing report directory yields no files rather than an error.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ReportFileFilter(0))
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.filename = name
                            val json = ReportStorage.readFile(name)
                            if (json != null) {
                                // optLong defaults to 0, so a report whose file was read always
                                // has a timestamp. Only a file that reads as null leaves both
                                // fields unset, and that report is dropped.
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // Only complete reports are uploaded
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        reports.sortWith(ReportComparator(3))
                        // At most 1000 reports go into one upload
                        val array = JSONArray()
                        var i = 0
                        // E.g. with 1500 complete reports, only the first 1000 in sorted order are
                        // sent, though the upload callback still receives the full list.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        ReportStorage.sendReports("error_reports", array, ReportUploadCallback(0, reports))
                    }
                }
            }
            else -> {
                if (enabled) {
                    synchronized(MonitorManager::class.java) {
                        // Holding the class lock keeps two callers from running the start-up at
                        // the same time. The start-up is skipped while CrashGuard.isCrashing
                        // reports this class.
                        if (!CrashGuard.isCrashing(MonitorManager::class.java)) {
                            try {
                                // Starts only once
                                if (!MonitorManager.enabled.getAndSet(true)) {
                                    if (E_2.c()) {
                                        // enabled is already set at this point, so a throw here
                                        // still blocks later attempts and also skips the sampler;
                                        // the error goes to CrashGuard.handle.
                                        MonitorManager.start()
                                    }
                                    if (!CrashGuard.isCrashing(PeriodicSampler::class.java)) {
                                        try {
                                            // Runs the sample task at once, then 500 ms after each
                                            // run ends.
                                            PeriodicSampler.executor.scheduleWithFixedDelay(
                                                PeriodicSampler.task,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashGuard.handle(PeriodicSampler::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handle(MonitorManager::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Consent update errors are ignored.
     */
    override fun onConsentInfoUpdateFailure(e: FormError) {
    }

    /**
     * The cast throws ClassCastException if result is not the type this kind expects
     * (SuccessResult for kind 2, SuccessValue otherwise). Either way, the task completes at once
     * with null.
     */
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            2 -> {
                val value = result as SuccessResult
                return Tasks.forResult(null)
            }
            else -> {
                val value = result as SuccessValue
                return Tasks.forResult(null)
            }
        }
    }
}
