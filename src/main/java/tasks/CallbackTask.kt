package tasks

import android.content.Context
import androidx.compose.foundation.text.modifiers.d_2
import app.push2.BaseCommand
import command.NotificationArrivedCommand
import compress.CompressSource
import compress.Compressor
import runner.RunnableTask

/**
 * A queued job built as CallbackTask(target, kind, args...). Kind 15: target is a Compressor, args are
 * the run's context and one source; running it compresses that source. Kinds 20 and 21: target is a
 * push command's task; 20 hands the token the service gave (args: token, the register command) to the
 * app's push receiver, 21 shows an arrived notification (args: its content, the arrived command).
 */
class CallbackTask(val target: Any, val kind: Int, vararg val args: Any?) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (target as Compressor).run(args[0] as Context, args[1] as CompressSource)
            20 -> RunnableTask.deliverToken((target as BaseCommand).context, args[0] as String?)
            21 -> RunnableTask.showNotification(
                (target as BaseCommand).context,
                args[0] as d_2,
                (args[1] as NotificationArrivedCommand).messageId,
            )
            else -> throw IllegalArgumentException("CallbackTask kind $kind")
        }
    }
}
