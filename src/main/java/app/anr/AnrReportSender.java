/*
 * Collects report files from ReportStorage's directory through a file filter, loads each with
 * ReportFiles.load, keeps those whose isValid is true, and passes them with an AnrReportComparator
 * to CollectionsKt.t0. The first five entries of that result are uploaded as a JSON array under
 * "anr_reports", and ReportUploadCallback receives the whole result list. The method returns early
 * when CrashReporter disables this class or Strings.isOptedOut is true. Any Throwable from the
 * steps inside the try goes to CrashReporter.handleThrowable.
 */
package app.anr;

import app.support2.ReportFiles;
import app.support2.ReportStorage;

import comparators.AnrReportComparator;

import crash.CrashReporter;

import db.Strings;

import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor;

import ranges.IntProgressionIterator;
import ranges.IntRange;

import reports.AnrReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

/**
 * Sends the ANR reports stored on disk.
 */
public abstract class AnrReportSender {

    public static final AtomicBoolean sentFlag = new AtomicBoolean(false);

    /**
     * Loads the ANR reports on disk, keeps the valid ones in sorted order
     * and sends at most five of them. Any failure is passed to the crash reporter.
     */
    public static final void sendAnrReports() {
        // This check runs before the try, so a throw from it reaches the caller instead of
        // handleThrowable.
        boolean disabled = CrashReporter.isDisabled(AnrReportSender.class);
        try {
            if (disabled || Strings.isOptedOut()) {
                return;
            }
            File directory = ReportStorage.reportDirectory();
            File[] files;
            // A null directory, or a null from listFiles when listing fails, becomes an empty
            // array; zero files still lead to an upload of an empty JSON array.
            if (directory == null) {
                files = new File[0];
            } else {
                files = directory.listFiles(new ImageGatheringInteractor(6));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList loaded = new ArrayList<>(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                loaded.add(ReportFiles.load(files[i]));
            }
            ArrayList valid = new ArrayList<>();
            for (Object report : loaded) {
                if (((AnrReport) report).isValid()) {
                    valid.add(report);
                }
            }
            List reports = CollectionsKt.t0(valid, new AnrReportComparator(18));

            JSONArray payload = new JSONArray();
            // until excludes its end: with 8 reports, indices 0 to 4 are sent, and with 3 reports,
            // 0 to 2.
            IntProgressionIterator it = IntRange.until(0, Math.min(reports.size(), 5)).iterator();
            while (it.hasNext) {
                payload.put(reports.get(it.nextInt()));
            }

            ReportStorage.upload("anr_reports", payload, new ReportUploadCallback(0, reports));
        } catch (Throwable e) {
            CrashReporter.handleThrowable(AnrReportSender.class, e);
        }
    }
}
