/*
 * A lazily created singleton drives a MediaRecorder through states kept in status. start2 runs
 * only when status is READY. It starts an AAC recording to outputPath, clears the amplitude queue
 * and begins sampling. sampleAmplitude stores a decibel value and reposts itself every 100 ms
 * until stop2 removes it and releases the recorder. getWaveform turns the samples into bytes, and
 * getVolume reports the live peak. As a history callback, onResult reads the same fields as
 * Compose state instead and posts a MessageListUpdater.
 */
package app.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption;

import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack;
import com.cyrovio.uikit.chat.MessageListUpdater;
import com.cyrovio.uikit.view.voice.AudioRecordManager;

import java.io.IOException;
import java.util.List;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import app.async.DispatchRunnable;
import app.chat.util.UiUtils;

/**
 * Records voice messages with a {@link MediaRecorder} and samples their amplitude.
 * The same fields also carry the state of the history message callback.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class VoiceRecorderManager implements IGetOrSyncHistoryMsgBack {
    // Volatile, so the double-checked locking in getInstance publishes a fully built manager to
    // other threads.
    public static volatile VoiceRecorderManager instance = null;
    // Fields are typed Object because they hold either recorder state or, for onResult, Compose
    // state; casting a field in the wrong role throws ClassCastException.
    public Object handler;
    public Object recorder;                    // The audio recorder object.
    public Object outputPath;
    public Object status;                      // Current recorder status.
    public Object amplitudeSampler;            // Runnable to sample audio amplitude
    public Object amplitudes;                  // Sampled amplitude values

    // 根据菜单选项的描述生成菜单项
    public static void addMenuItem(Menu menu, MenuItemOption option) {
        MenuItem item = menu.add(0, option.getId(), option.getOrder(), option.getTitleResource());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    // 根据条件更新菜单项
    public static void updateMenuItem(Menu menu, MenuItemOption option, Function0 condition) {
        // Only whether condition is null matters, and it is never called; the findItem checks stop
        // duplicate adds and removal of absent items.
        if (condition != null && menu.findItem(option.getId()) == null) {
            addMenuItem(menu, option);
        } else if (condition == null && menu.findItem(option.getId()) != null) {
            menu.removeItem(option.getId());
        }
    }

    // 获取单例
    public static VoiceRecorderManager getInstance() {
        if (instance == null) {
            synchronized (VoiceRecorderManager.class) {
                if (instance == null) {
                    // All fields are set on the local object before it is published; new Handler()
                    // binds to the calling thread's Looper, so the first call must come from a
                    // thread that has one.
                    final VoiceRecorderManager m = new VoiceRecorderManager();
                    m.status = AudioRecordManager.RecordStatus.STOP;
                    m.handler = new Handler();
                    m.amplitudeSampler = new DispatchRunnable(m, 25);
                    m.amplitudes = new ArrayDeque();
                    instance = m;
                }
            }
        }
        return instance;
    }

    /**
     * Get the amplitude waveforms after the recording finished.<br>
     *
     * @return The waveforms.
     */
    public byte[] getWaveform() {
        ArrayDeque ampObjects = (ArrayDeque) amplitudes;
        // Example: samples 0, 34 and 60 give bytes 2, 34 and 60; samples top out near 90, so
        // byteValue never wraps.
        byte[] amps = new byte[ampObjects.size()];
        for (int i = 0; i < ampObjects.size(); i++) {
            byte amp = ((Integer) ampObjects.get(i)).byteValue();
            amps[i] = amp == 0 ? 2 : amp;
        }
        return amps;
    }

    /**
     * Current maximum amplitude scaled to 0.0-1.0.
     *
     * @return the scaled amplitude, or 0 when not recording
     */
    public float getVolume() {
        if (status == AudioRecordManager.RecordStatus.START) {
            try {
                // getMaxAmplitude returns the peak since its last call, 0 to 32767, and
                // sampleAmplitude takes from the same window; 16384 gives 0.5.
                return (((MediaRecorder) recorder).getMaxAmplitude() * 1.0f) / 32768;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Start the recording.<br>
     */
    public void start2() {
        if (status == AudioRecordManager.RecordStatus.READY) {
            MediaRecorder mediaRecorder = new MediaRecorder();
            recorder = mediaRecorder;
            // MediaRecorder needs source before format and format before encoder, with all
            // settings before prepare, or it throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setOutputFile((String) outputPath);

            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                mediaRecorder.release();
                recorder = null;
                return;
            }
            ((ArrayDeque) amplitudes).clear();
            sampleAmplitude();
            status = AudioRecordManager.RecordStatus.START;
        }
    }

    /**
     * Stop the recording.<br>
     */
    public void stop2() {
        if (status == AudioRecordManager.RecordStatus.START) {
            MediaRecorder mediaRecorder = (MediaRecorder) recorder;
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.setOnErrorListener(null);
                    mediaRecorder.setOnInfoListener(null);
                    mediaRecorder.setPreviewDisplay(null);
                    // If stop throws, for example when too little was recorded, removeCallbacks is
                    // skipped, but the next posted sample finds recorder null and stops reposting.
                    mediaRecorder.stop();
                    ((Handler) handler).removeCallbacks((DispatchRunnable) amplitudeSampler);
                } catch (Exception e) {
                    // Ignored; the recorder is released below.
                } finally {
                    // Always runs: releases the recorder, resets to STOP and clears outputPath, so
                    // the next recording needs a new path.
                    mediaRecorder.release();
                    recorder = null;
                    status = AudioRecordManager.RecordStatus.STOP;
                    outputPath = null;
                }
            }
        }
    }

    /**
     * 获取分贝大小的方法，每 100 毫秒再次采样。
     */
    public void sampleAmplitude() {
        MediaRecorder mr = (MediaRecorder) this.recorder;
        if (mr == null) {
            return;
        }
        double amplitude = mr.getMaxAmplitude();
        if (amplitude > 1) {
            // Example: peak 1000 gives 60 dB and 32767 gives about 90.3, stored as 90; peaks of 0
            // or 1 store 0, which avoids log10(0).
            amplitude = 20 * Math.log10(amplitude);
        } else {
            amplitude = 0;
        }

        Log.e("分贝大小", "--->" + amplitude);
        ((ArrayDeque) amplitudes).addLast((int) amplitude);
        ((Handler) this.handler).postDelayed((DispatchRunnable) this.amplitudeSampler, 100);
    }

    @Override
    public void onResult(List list) {
        // Here the fields are read in their Compose roles, and the list is passed with them to a
        // MessageListUpdater run through UiUtils.runOnMainThread.
        SnapshotStateList stateList = (SnapshotStateList) recorder;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) status;
        String key = (String) outputPath;
        MutableState firstState = (MutableState) handler;
        MutableState secondState = (MutableState) amplitudeSampler;
        LazyListState lazyState = (LazyListState) amplitudes;
        UiUtils.runOnMainThread(new MessageListUpdater(stateList, list, scope, key, firstState, secondState, lazyState));
    }

    @Override
    public void onSyncing() {
    }
}
