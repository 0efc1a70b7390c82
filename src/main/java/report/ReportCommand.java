package report;

import android.os.Bundle;

import java.util.HashMap;

import pushcommand.PushCommand;

/**
 * A report of the client to the push service about one message: what happened to it (reportType,
 * e.g. 1020 ignored as push is off, 1021 signature fails, 1030 tapped, 2101 no receiver) and its
 * params (messageID, remoteAppId, ...).
 */
public class ReportCommand extends PushCommand {
    public static final int COMMAND = 102;

    public final long reportType;
    public HashMap<String, String> params;

    public ReportCommand(long reportType) {
        super(COMMAND, 0);
        this.reportType = reportType;
    }

    @Override
    public void writeTo(Bundle bundle) {
        super.writeTo(bundle);
        bundle.putLong("report_type", reportType);
        if (params != null) {
            bundle.putSerializable("report_params", params);
        }
    }

    @Override
    public String toString() {
        return "ReportCommand(" + reportType + ", " + params + ")";
    }
}
