// Stand-in for jobs.ScheduledJobService, the Xiaomi MiPush SDK's job service (the vendor SDK is not
// served here): a scheduled job (id 1 = the push ping) starts the ping alarm and is reported
// finished from its handler (session.s, kind 6, which starts the ping again after job 1).
package jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.push.s1_2;

public class ScheduledJobService extends JobService {
    /** Where a started job is reported finished (message 1, obj = its parameters). */
    public Handler handler;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params.getJobId() == 1) {
            s1_2.c(true);
        }
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper(), message -> {
            jobFinished((JobParameters) message.obj, false);
            return true;
        });
        Message message = Message.obtain(target, 1, params);
        target.sendMessage(message);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
