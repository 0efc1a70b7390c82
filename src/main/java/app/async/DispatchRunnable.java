/*
 * Runs one of many unrelated jobs, chosen by an integer type code, so a single Runnable class can
 * carry push callbacks, popup setup, sheet animations, thread-pool cleanup, file copying and media
 * polling. run() casts the payload to whatever type the chosen case expects, so a payload that
 * does not match its type code fails with ClassCastException. Most cases make one call on the
 * payload and return, while a few keep more logic inline and the copy job lives in
 * copyWithProgress. Cases 14 and 24 repost runnables so their work repeats periodically, and case
 * 13 first checks that it is still the controller's pending show before acting.
 */
package app.async;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.compose.foundation.lazy.staggeredgrid.o_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.d_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.common.util.concurrent.ListenableFuture;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.cyrovio.base.act.VideoPlayer;
import com.cyrovio.base.views.CustomImageViewerPopup;
import com.cyrovio.droid.R;
import com.cyrovio.uikit.chat.SetStateRunnable;
import com.cyrovio.uikit.chat.TextPoster;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.xiaomi.push.n1_2;

import apiclient.ClientConnection;
import apiclient.SignInCoordinator;
import app.chat.util.SessionThread;
import app.chat.util.UiUtils;
import app.jobs.TaggedHolder;
import app.ui.AnimatedIntProperty;
import app.ui.InvalidateUpdateListener;
import app.ui.SheetAnimatorListener;
import app.ui.SheetContainer;
import app.ui.SheetController;
import app.ui.SheetInterpolator;
import app.ui.SheetView;
import app.voice.VoiceRecorderManager;
import dragstate.DragStateHelper;
import media.PlaybackController;
import media.PlaybackUpdater;
import pending.PendingOperation;
import popupdialog.PopupHostDialog;
import push.task.PushCommandTask;
import pushclient.PushManager;
import pushclient.PushManagerHolder;
import pushmessage.CommandMessage;
import ref.ReleasableRef;
import sheetdrag.SheetDragHelper;
import threadpool.HandlerThreadPool;
import transfer.TransferTask;
import ui.input.AutoAwesomeIconHolder;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    /**
     * Cast in run() to the type the chosen case needs; fixed at construction.
     */
    public final Object payload;
    /**
     * Selects the branch in run() and never changes after construction.
     */
    public final int type;

    public DispatchRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Copies the task's source into its sink in 8 KB chunks, resuming from the sink's current
     * position and reporting progress after each chunk. Example: with 4096 bytes already in the
     * sink and a 10000-byte source, it seeks to 4096 and copies the remaining 5904 bytes.
     */
    private void copyWithProgress() {
        TransferTask copyTask = (TransferTask) this.payload;
        // Stays -1 if an exception happens before the source length is read, and that -1 still
        // reaches the final progress report in the finally block.
        long totalBytes = -1;
        long total = 0;
        try {
            total = copyTask.sink.position();
            copyTask.source.seek(total);
            totalBytes = copyTask.source.length();
            byte[] buffer = new byte[8192];
            while (true) {
                int read = copyTask.source.read(buffer);
                if (read == -1) {
                    // At end of input, completion is signalled first, and only then is progress
                    // forced to 100 and published.
                    copyTask.onComplete();
                    copyTask.progress = 100;
                    copyTask.notifyProgress(copyTask.progress);
                    break;
                } else {
                    // The cancel check and the write share one lock, so code that sets cancelled
                    // while holding this lock sees either no write or a finished one.
                    synchronized (copyTask.lock) {
                        // Stop when the thread is interrupted or the task was cancelled
                        if (Thread.currentThread().isInterrupted() || copyTask.cancelled) {
                            break;
                        }
                        copyTask.sink.write(read, buffer);
                    }
                    total += read;
                    copyTask.reportProgress(total, totalBytes);
                }
            }
        } catch (Throwable th) {
            // Any failure, including one from position, seek or length, counts one error and goes
            // to the shared handler instead of propagating to the caller.
            copyTask.errorCount.incrementAndGet();
            TransferTask.handleError(th);
        } finally {
            // Runs on every exit path (end of input, cancel or error), so the task is always
            // closed and its last byte count is reported even when the loop broke early.
            copyTask.close();
            copyTask.reportProgress(total, totalBytes);
        }
    }

    @Override
    public void run() {
        int code = this.type;
        // Doubles as the loop index in case 24 and as the parsed value in command 12318, where a
        // failed parse leaves it at 0.
        int i = 0;
        switch (code) {
            case 0:
                CommandMessage updateEvent = (CommandMessage) this.payload;
                PushManager pushService = PushManagerHolder.instance;
                // Both the push manager and its callback must be set; otherwise the message is
                // logged and dropped without reaching any callback.
                if (pushService == null) {
                    AutoAwesomeIconHolder.log("pushService is null , please check param of parseCommandMessage(2)");
                    return;
                }
                ICallBackResultService pushCallback = pushService.pushCallback;
                if (pushCallback == null) {
                    AutoAwesomeIconHolder.log("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)");
                    return;
                }
                // Each listed command code routes to exactly one callback method; any other code
                // is ignored.
                switch (updateEvent.command) {
                    case 12287:
                        pushCallback.onError(updateEvent.responseCode, updateEvent.content);
                        return;
                    case 12289:
                        int responseCode = updateEvent.responseCode;
                        // The register id is stored only when the response code is 0, but the
                        // callback hears every result, including failures.
                        if (responseCode == 0) {
                            pushService.registerId = updateEvent.content;
                        }
                        pushCallback.onRegister(responseCode, updateEvent.content);
                        return;
                    case 12290:
                        pushCallback.onUnRegister(updateEvent.responseCode);
                        return;
                    case 12298:
                        pushCallback.onSetPushTime(updateEvent.responseCode, updateEvent.content);
                        return;
                    case 12306:
                        pushCallback.onGetPushStatus(updateEvent.responseCode, d_2.B(updateEvent.content));
                        return;
                    case 12309:
                        pushCallback.onGetNotificationStatus(updateEvent.responseCode, d_2.B(updateEvent.content));
                        return;
                    case 12316:
                    // Both codes report through the same optional setter callback, which is
                    // skipped when it is unset.
                    case 12317:
                        ISetAppNotificationCallBackService setService = pushService.setNotificationCallback;
                        if (setService != null) {
                            setService.onSetAppNotificationSwitch(updateEvent.responseCode);
                            return;
                        }
                        return;
                    case 12318:
                        // Content such as "1" yields 1; null or non-numeric content throws inside
                        // parseInt, is caught, and leaves i at 0, and the callback still fires
                        // with that 0.
                        try {
                            i = Integer.parseInt(updateEvent.content);
                        } catch (Exception unused) {
                        }
                        IGetAppNotificationCallBackService getService = pushService.getNotificationCallback;
                        if (getService != null) {
                            getService.onGetAppNotificationSwitch(updateEvent.responseCode, i);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 1:
                ((PlaybackUpdater) this.payload).update();
                return;
            case 2:
                ((PlaybackController) this.payload).refresh();
                return;
            case 3:
                ((o_2) this.payload).changed();
                return;
            case 4:
                PendingOperation pendingItem = (PendingOperation) this.payload;
                // Completion runs under the class-wide lock and only while pendingId is not -1, so
                // an operation whose id is -1 is skipped.
                synchronized (PendingOperation.LOCK) {
                    if (pendingItem.pendingId != -1) {
                        pendingItem.complete(15);
                    }
                }
                return;
            case 5:
                ((AttachPopupView) this.payload).r();
                return;
            case 6:
                CustomImageViewerPopup imagePopup = (CustomImageViewerPopup) this.payload;
                // Fails fast with IllegalArgumentException when field a is null, before any
                // lifecycle or window work is done.
                if (imagePopup.a == null) {
                    throw new IllegalArgumentException("如果弹窗对象是复用的，则不要设置isDestroyOnDismiss(true)");
                }
                // Only a FragmentActivity context gets the popup added as a lifecycle observer;
                // other contexts skip this step.
                if (imagePopup.getContext() instanceof androidx.fragment.app.FragmentActivity) {
                    ((androidx.fragment.app.FragmentActivity) imagePopup.getContext()).getLifecycle().addObserver(imagePopup);
                }
                imagePopup.i();
                imagePopup.a.getClass();
                // The host dialog is built once and kept in j, so later runs reuse it; the popup
                // is first detached from any current parent because an Android view can have only
                // one parent.
                if (imagePopup.j == null) {
                    PopupHostDialog dialog = new PopupHostDialog(imagePopup.getContext(), R.style._XPopup_TransparentDialog);
                    if (imagePopup.getParent() != null) {
                        ((ViewGroup) imagePopup.getParent()).removeView(imagePopup);
                    }
                    dialog.popupView = imagePopup;
                    imagePopup.j = dialog;
                }
                Activity activity = imagePopup.getActivity();
                // Showing is skipped when the activity is missing or finishing and when the dialog
                // is already up, so the dialog is never shown twice.
                if (activity != null && !activity.isFinishing() && !imagePopup.j.isShowing()) {
                    imagePopup.j.show();
                }
                // Everything below works on the popup's host window, whose android.R.id.content
                // view receives the layout listener.
                Window window = imagePopup.getHostWindow();
                TaggedHolder taggedHolder = new TaggedHolder(imagePopup, 10);
                SparseArray listeners = com.lxj.xpopup.util.d_2.a;
                if ((window.getAttributes().flags & 512) != 0) {
                    window.clearFlags(512);
                }
                // Register a fresh global layout listener that tracks the keyboard height
                View contentView = (FrameLayout) window.findViewById(android.R.id.content);
                int[] heightHolder = {com.lxj.xpopup.util.d_2.a(window)};
                com.lxj.xpopup.util.c_2 keyboardListener = new com.lxj.xpopup.util.c_2(window, heightHolder, taggedHolder);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
                // The listener is kept in the shared SparseArray keyed by the popup's view id;
                // append with an id already present replaces that entry's value.
                com.lxj.xpopup.util.d_2.a.append(imagePopup.getId(), keyboardListener);
                return;
            // Slides the popup content back to zero vertical offset over 100 ms at constant speed.
            case 7:
                ((CustomImageViewerPopup) ((TaggedHolder) this.payload).value).getPopupContentView().animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(100).start();
                return;
            case 8:
                ((BubbleAttachPopupView) this.payload).r();
                return;
            case 9:
                ((ClientConnection) this.payload).process();
                return;
            case 10:
                com.google.android.gms.common.api.c_2 clientWrapper = ((ClientConnection) ((TaggedHolder) this.payload).value).client;
                // Disconnects the client with a message built from its runtime class name.
                clientWrapper.a(clientWrapper.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 11:
                ((SignInCoordinator) this.payload).resultHandler.onConnectionResult(new ConnectionResult(4));
                return;
            case 12:
                throw null;
            case 13:
                SheetController streamController = (SheetController) this.payload;
                // Acts only if this runnable is still the controller's pendingShow and no hide has
                // begun, so a newer post or a started hide turns it into a no-op; clearing
                // pendingShow marks the show as taken.
                if (streamController.pendingShow == this && !streamController.hiding) {
                    streamController.pendingShow = null;
                    SheetInterpolator interpolator = streamController.interpolator;
                    SheetContainer container = streamController.container;
                    if (!streamController.hiding) {
                        // 0 is View.VISIBLE and layer type 2 is View.LAYER_TYPE_HARDWARE; the
                        // hardware layer is applied only when useHardwareLayer is set.
                        streamController.sheetView.setVisibility(0);
                        if (streamController.useHardwareLayer) {
                            container.setLayerType(2, null);
                        }
                        SheetView sheetView = streamController.sheetView;
                        // Start below the visible area, then slide in
                        int offset = (sheetView == null ? 0 : sheetView.getMeasuredHeight()) + container.translationOffset;
                        // Example start offset: measured height 300 px, container offset 20 px and
                        // 10 dp rounding up to 30 px at 3x density give 350 px, plus extraOffset()
                        // when includeExtraOffset is set.
                        sheetView.setTranslationY(UiUtils.dpToPxCeil(10f) + offset + (streamController.includeExtraOffset ? streamController.extraOffset() : 0));
                        ValueAnimator valueAnimator = streamController.progressAnimator;
                        // The earlier progress animator is cancelled before a new one is created,
                        // so the old and new animators do not both drive progress.
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        // Progress animates from its current value to 1, so an interrupted show
                        // continues from where it stopped instead of restarting from 0.
                        streamController.progressAnimator = ValueAnimator.ofFloat(streamController.progress, 1.0f);
                        streamController.progressAnimator.addUpdateListener(new InvalidateUpdateListener(streamController, 1));
                        streamController.showAnimator = new AnimatorSet();
                        // All five animations run together: the sheet returns to zero translation
                        // and full alpha, the int property moves to targetValue or 0, and progress
                        // moves to 1.
                        streamController.showAnimator.playTogether(ObjectAnimator.ofFloat(streamController.sheetView, View.TRANSLATION_X, 0.0f), ObjectAnimator.ofFloat(streamController.sheetView, View.ALPHA, 1.0f), ObjectAnimator.ofFloat(streamController.sheetView, View.TRANSLATION_Y, 0.0f), ObjectAnimator.ofInt(streamController.propertyTarget, AnimatedIntProperty.PROPERTY, streamController.useTargetValue ? streamController.targetValue : 0), streamController.progressAnimator);
                        // The set runs for 400 ms after a 20 ms start delay, using the
                        // controller's interpolator.
                        streamController.showAnimator.setDuration(400);
                        streamController.showAnimator.setInterpolator(interpolator);
                        streamController.showAnimator.setStartDelay(20);
                        streamController.showAnimator.setInterpolator(interpolator);
                        streamController.showAnimator.addListener(new SheetAnimatorListener(streamController, 0));
                        streamController.showAnimator.start();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                // Quit handler threads that have been idle for more than 30 seconds
                if (!((HandlerThreadPool) this.payload).idleThreads.isEmpty()) {
                    // Threads whose startTime is more than 30000 ms before now have their looper
                    // quit, are removed from the idle list and lower threadCount by one.
                    long now = SystemClock.elapsedRealtime();
                    int size = ((HandlerThreadPool) this.payload).idleThreads.size();
                    for (int index = 0; index < size; index++) {
                        SessionThread controller = (SessionThread) ((HandlerThreadPool) this.payload).idleThreads.get(index);
                        if (controller.startTime < (now - 30000)) {
                            controller.session.getLooper().quit();
                            ((HandlerThreadPool) this.payload).idleThreads.remove(index);
                            ((HandlerThreadPool) this.payload).threadCount--;
                            // Stepping index and size back keeps the loop on the element that
                            // shifted into the removed slot: removing A from [A, B] at index 0
                            // moves B to index 0, and the next pass checks it.
                            index--;
                            size--;
                        }
                    }
                }
                // Cleanup keeps rescheduling itself on the main thread every 30 s while idle
                // threads or pending tasks remain; cleanupScheduled records whether another pass
                // is queued.
                if (((HandlerThreadPool) this.payload).idleThreads.isEmpty() && ((HandlerThreadPool) this.payload).pendingTasks.isEmpty()) {
                    ((HandlerThreadPool) this.payload).cleanupScheduled = false;
                    return;
                } else {
                    UiUtils.postOnMainDelayed(30000L, this);
                    ((HandlerThreadPool) this.payload).cleanupScheduled = true;
                    return;
                }
            case 15:
                ((DragStateHelper) this.payload).setDragState(0);
                return;
            case 16:
                ((PushCommandTask) this.payload).receiver.getClass();
                return;
            case 17:
                ((PushCommandTask) this.payload).receiver.getClass();
                return;
            case 18:
                VideoPlayer videoPlayer = (VideoPlayer) this.payload;
                // Installs a new gesture detector built on the application context rather than the
                // view's own context.
                VideoPlayer.setGestureDetector(videoPlayer, new GestureDetector(videoPlayer.getContext().getApplicationContext(), new com.google.android.gms.cast.framework.internal.featurehighlight.a_2(videoPlayer, 3)));
                return;
            case 19:
                Carousel carousel = (Carousel) this.payload;
                ((androidx.constraintlayout.motion.widget.MotionLayout) carousel.getParent()).setProgress(0.0f);
                int currentIndex = carousel.getCurrentIndex();
                carousel.getClass();
                throw null;
            // cancel(true) also asks the future to interrupt its work if it is already running.
            case 20:
                ((com.google.common.util.concurrent.ListenableFuture) this.payload).cancel(true);
                return;
            case 21:
                ReleasableRef ref = (ReleasableRef) this.payload;
                // Drops both references held by the ref, so their objects are no longer reachable
                // through it.
                ref.value = null;
                ref.owner = null;
                return;
            case 22:
                ((SheetDragHelper) this.payload).setDragState(0);
                return;
            case 23:
                copyWithProgress();
                return;
            case 24:
                // Publish the playback position to every listener, then poll again
                n1_2 state = (n1_2) this.payload;
                // The position is read once per tick and stored before the fan-out, so every
                // poster sees the same value; afterwards the runnable held by the state is
                // reposted 100 ms later.
                state.b = ((MediaPlayer) state.d).getCurrentPosition();
                int duration = ((MediaPlayer) state.d).getDuration();
                while (i < ((ArrayList) state.c).size()) {
                    TextPoster poster = (TextPoster) ((ArrayList) state.c).get(i);
                    String path = (String) state.a;
                    // Float division gives the fraction played: 1500 ms of 6000 ms yields 0.25,
                    // and a zero duration gives Infinity or NaN instead of throwing.
                    float progress = (float) state.b / duration;
                    MutableState pathState = poster.textState;
                    MutableFloatState progressState = poster.floatState;
                    // Each poster's path and progress states are set by a runnable handed to the
                    // main thread.
                    UiUtils.runOnMainThread(new SetStateRunnable(path, progress, pathState, progressState));
                    i++;
                }
                ((Handler) state.e).postDelayed((DispatchRunnable) state.f_2, 100);
                return;
            // Every type without its own case, including values above 24 and negatives, samples
            // the recorder's amplitude.
            default:
                ((VoiceRecorderManager) this.payload).sampleAmplitude();
                return;
        }
    }

    public DispatchRunnable(Object payload, Object secondary, int type) {
        this.type = type;
        this.payload = secondary;
    }

    public DispatchRunnable(PushCommandTask task, Object payload, int type) {
        this.type = type;
        this.payload = task;
    }
}
