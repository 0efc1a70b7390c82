/*
 * Adapts one two-argument function type to several unrelated bodies, and the kind fixed at
 * construction picks one branch of invoke. Kinds 0 to 5 treat the first argument as a Composer and
 * emit group header, bet panel or pinned message content. Kind 6 searches text for a delimiter and
 * returns its position and length. Any other kind folds one CoroutineContext element into a
 * running count for a SafeCollector. Every branch casts target and the arguments to the types it
 * expects, so a kind paired with the wrong target fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import app.group.ui.GroupMemberScreens
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.HostBetTable
import com.cyrovio.base.ui.components.l8.L8ViewerItem
import com.cyrovio.base.ui.components.l8.OrderItem
import com.cyrovio.base.ui.components.l8.PokerCard
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.k_2
import kotlinx.coroutines.u_2
import torrifen.groupui.GroupHeaderFinisher
import torrifen.groupui.GroupHeaderMenuShower

/**
 * Two-argument lambda shared by several call sites; [kind] selects the body.
 */
class ComposeLambda(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The token argument is dropped, and only target and kind are kept.
     */
    constructor(target: Any?, token: Int, kind: Int) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as GroupHeaderComposeActivity
                val composer = first as Composer
                // Skipping happens only when the low two bits of the change flags equal 2 and the
                // composer allows skipping: flags 2 or 6 can skip, while flags 3 always recompose.
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val groupNO = activity.groupNO
                val refreshCount = activity.refreshCounter.intValue
                val finishChanged = composer.changed(activity)
                // Each rememberedValue call reads the next slot, so the finisher must be
                // remembered before the menu shower. Both are rebuilt whenever the composer
                // reports the activity as changed.
                var finish = composer.rememberedValue()
                if (finishChanged || finish === Composer.Empty) {
                    finish = GroupHeaderFinisher(activity)
                    composer.updateRememberedValue(finish)
                }
                val menuChanged = composer.changed(activity)
                var showMenu = composer.rememberedValue()
                if (menuChanged || showMenu === Composer.Empty) {
                    showMenu = GroupHeaderMenuShower(activity)
                    composer.updateRememberedValue(showMenu)
                }
                // The current refreshCounter value is passed in, so what the header is given
                // changes whenever the counter is bumped.
                GroupMemberScreens.groupHeaderScreen(
                    groupNO, refreshCount, finish as () -> Unit, showMenu as () -> Unit, composer, 0
                )
                Unit
            }
            1 -> {
                // Kinds 1 to 4 ignore the second argument and hand the target straight to the
                // matching BetPanelComponents call.
                BetPanelComponents.hostBetTable(target as HostBetTable, first as Composer, c_2.b0(1))
                Unit
            }
            2 -> {
                BetPanelComponents.pokerCard(target as PokerCard, first as Composer, c_2.b0(1))
                Unit
            }
            3 -> {
                BetPanelComponents.orderItem(target as OrderItem, first as Composer, c_2.b0(1))
                Unit
            }
            4 -> {
                BetPanelComponents.viewerItem(target as L8ViewerItem, first as Composer, c_2.b0(1))
                Unit
            }
            5 -> {
                val activity = target as PinnedMessageListComposeActivity
                val composer = first as Composer
                val changed = second as Int
                // This uses the same skip rule as kind 0; otherwise the activity draws its own
                // screen content.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    activity.screenContent(composer, 0)
                }
                Unit
            }
            // Finds the first delimiter at or after startIndex
            6 -> {
                val delimiters = target as CharArray
                val text = first as CharSequence
                val startIndex = second as Int
                // The search is case-sensitive. With delimiters ',' and ';' over "a;b,c" from
                // index 2, it finds the comma at 3 and returns Pair(3, 1); the length is always 1,
                // and no match gives null.
                val index = text.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            // Checks that an emission happens in the collector's context
            else -> {
                val collector = target as SafeCollector<*>
                // The first argument is the count so far and the second is one element of the
                // emission context, so this acts as one step of a fold over that context.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // Only the element under key u_2.b is checked by ancestry. Every other element
                // must be the identical instance found in collectContext.
                if (key === u_2.b) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    var job = element as Job?
                    while (job != null) {
                        // The walk ends at a job that is the collect job or is not a
                        // ScopeCoroutine. If it runs out of parents, emissionParent stays null,
                        // which matches only a null collect job.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        // Scoped coroutines are skipped by stepping up to their parent
                        val parentHandle = h1_2.b.get(job) as k_2?
                        job = parentHandle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A null collect job passes the check without adding to the count.
                    if (collectJob != null) count++
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch, and later increments keep the count far
                    // below any real total.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
