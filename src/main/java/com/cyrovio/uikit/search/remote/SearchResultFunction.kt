/*
 * Implements a three-argument function object whose behaviour depends on which public constructor
 * built it, through the mode field. Mode 1 is a lazy-list item body. It draws one rounded card
 * column of five setting rows, feeding each row its click action from the composer's remembered
 * slots. Mode 0 is a search response callback. It ends loading, drops responses whose query no
 * longer matches the input, shows a toast on errors, and otherwise writes result rows into a
 * shared list. The same state fields hold different data in each mode; in mode 0, gender receives
 * a Boolean.
 */
package com.cyrovio.uikit.search.remote

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.g_2
import app.AppContextHolder
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.ui.components.l8.SwitchedContentLambda
import com.cyrovio.uikit.fragment.ProfileMenuAction
import com.cyrovio.uikit.user.ConditionalUpdateAction
import com.cyrovio.uikit.user.StartActivityAction
import com.cyrovio.uikit.user.UserInfoComposables
import dimens.AppShapes
import dimens.Dimens
import app.theme.ThemeColors

/**
 * The target and context fields are typed Any because their real types depend on mode: ThemeColors
 * and Context in mode 1, and a SnapshotStateList and MutableIntState in mode 0.
 */
class SearchResultFunction private constructor(
    val mode: Int,
    val grouped: Boolean,
    val page: Int,
    val query: String,
    val loading: MutableState<Any?>,
    val inputText: MutableState<Any?>,
    val gender: MutableState<Any?>,
    val target: Any,
    val context: Any
) : (Any?, Any?, Any?) -> Any {

    /**
     * Builds mode 1; colors becomes target, and page and query are only forwarded to the first
     * row's content lambda.
     */
    constructor(
        page: Int,
        context: Context,
        loading: MutableState<Any?>,
        inputText: MutableState<Any?>,
        gender: MutableState<Any?>,
        query: String,
        colors: ThemeColors,
        grouped: Boolean
    ) : this(1, grouped, page, query, loading, inputText, gender, colors, context)

    /**
     * Builds mode 0; the MutableIntState passed as context is the page counter written after each
     * successful response.
     */
    constructor(
        query: String,
        grouped: Boolean,
        target: SnapshotStateList<Any>,
        page: Int,
        loading: MutableState<Any?>,
        inputText: MutableState<Any?>,
        context: MutableIntState,
        gender: MutableState<Any?>
    ) : this(0, grouped, page, query, loading, inputText, gender, target, context)

    /**
     * The three arguments are cast to the types the current mode expects, so a caller passing
     * other types gets a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (mode) {
        1 -> {
            val colors = target as ThemeColors
            val context = context as Context
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changedFlags = p3 as Int
            // The masked flags are compared with 16, so a changedFlags value of 16 gives 16 & 0x11
            // = 16 and may skip, while 17 gives 17 and recomposes; skipping reuses the previous
            // output for the whole card.
            if ((changedFlags and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val containerModifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.pagePadding)
                    .clip(RoundedCornerShape(AppShapes.cardCorner))
                    .background(colors.cardBackground, RectangleShape)
                // Emits the column node that holds the profile rows
                val measurePolicy = androidx.compose.foundation.layout.s.a(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.P
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, containerModifier)
                val factory = g_2.b
                composer.startReusableNode()
                // The node is created on first insertion and reused on later recompositions, so
                // the setters below run against the same node.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, g_2.e)
                val setKeyHash = g_2.g
                // The stored value is replaced and applied only on insertion or when it differs
                // from the remembered one, which avoids redundant updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, g_2.d)

                // Each rememberedValue call reads the next slot, so the five remember blocks must
                // keep this fixed order across recompositions or they will read each other's
                // actions.
                val avatarChanged = composer.changed(context)
                var startActivityAction0 = composer.rememberedValue()
                // The action is rebuilt only on first composition or when context changes;
                // otherwise the same instance is reused.
                if (avatarChanged || startActivityAction0 === Composer.Empty) {
                    startActivityAction0 = StartActivityAction(context, 0)
                    composer.updateRememberedValue(startActivityAction0)
                }
                UserInfoComposables.SettingRowAlias(
                    "\u5934\u50cf",
                    null,
                    false,
                    startActivityAction0 as () -> Unit,
                    composableLambda(composer, 1801088953, true, SwitchedContentLambda(page, query)),
                    composer,
                    24582,
                    6
                )
                UserInfoComposables.NameTextField(composer, 0)

                // The row shows whatever string loading currently holds; null is passed through as
                // the row's value.
                val nameValue = loading.value as String?
                val nameChanged = composer.changed(context)
                var nameAction = composer.rememberedValue()
                if (nameChanged || nameAction === Composer.Empty) {
                    nameAction = ProfileMenuAction(context, loading, 2)
                    composer.updateRememberedValue(nameAction)
                }
                UserInfoComposables.SettingRowAlias(
                    "\u540d\u5b57",
                    nameValue,
                    false,
                    nameAction as () -> Unit,
                    null,
                    composer,
                    6,
                    20
                )
                UserInfoComposables.NameTextField(composer, 0)

                val uidValue = inputText.value as String?
                val uidChanged = composer.changed(context)
                var uidAction = composer.rememberedValue()
                // The same grouped flag controls whether the row is editable and is captured by
                // its action when that action is first created.
                val editable = grouped
                if (uidChanged || uidAction === Composer.Empty) {
                    uidAction = ConditionalUpdateAction(editable, context, inputText)
                    composer.updateRememberedValue(uidAction)
                }
                UserInfoComposables.SettingRowAlias(
                    "\u804a\u5427\u53f7",
                    uidValue,
                    editable,
                    uidAction as () -> Unit,
                    null,
                    composer,
                    390,
                    16
                )
                UserInfoComposables.NameTextField(composer, 0)

                val qrChanged = composer.changed(context)
                var startActivityAction1 = composer.rememberedValue()
                if (qrChanged || startActivityAction1 === Composer.Empty) {
                    startActivityAction1 = StartActivityAction(context, 1)
                    composer.updateRememberedValue(startActivityAction1)
                }
                UserInfoComposables.SettingRowAlias(
                    "\u4e8c\u7ef4\u7801\u540d\u7247",
                    null,
                    false,
                    startActivityAction1 as () -> Unit,
                    null,
                    composer,
                    6,
                    22
                )
                UserInfoComposables.NameTextField(composer, 0)

                // gender must hold a Number here or the cast throws; 0 and 1 each map to a fixed
                // label, and any other value, such as 2, gives an empty string.
                val genderValue = (gender.value as Number).toInt()
                val genderText = when (genderValue) {
                    0 -> "\u5973"
                    1 -> "\u7537"
                    else -> ""
                }
                val genderChanged = composer.changed(context)
                var genderAction = composer.rememberedValue()
                if (genderChanged || genderAction === Composer.Empty) {
                    genderAction = ProfileMenuAction(context, gender, 1)
                    composer.updateRememberedValue(genderAction)
                }
                UserInfoComposables.SettingRowAlias(
                    "\u6027\u522b",
                    genderText,
                    false,
                    genderAction as () -> Unit,
                    null,
                    composer,
                    6,
                    20
                )
                // Closes the node opened by startReusableNode, so all five rows become its
                // children.
                composer.endNode()
            }
            Unit
        }

        else -> {
            // Search response: status code, error message and result
            val target = target as SnapshotStateList<Any>
            // In this mode the response arrives as status code, error message and result, in that
            // order.
            val context = context as MutableIntState
            val errorId = p1 as Short
            val errorMessage = p2 as String?
            val search = p3 as GlobalSearch?
            loading.value = false
            // A response is applied only if its query still equals the current input; if the user
            // typed "ab" after a request for "a", the reply for "a" is ignored.
            if (query == inputText.value) {
                if (errorId.toInt() != 200) {
                    // A non-200 status with a null or empty message changes nothing but the
                    // loading flag.
                    if (errorMessage != null && errorMessage.isNotEmpty()) {
                        val context = AppContextHolder.context
                        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                        val toastGravity = Gravity.TOP
                        val xOffset = 0
                        // setGravity offsets are in pixels, so the toast appears 400 px below the
                        // top edge.
                        val yOffset = 400
                        toast.setGravity(toastGravity, xOffset, yOffset)
                        toast.show()
                    }
                } else if (search != null) {
                    // A getter that throws or returns null yields an empty list, so one bad
                    // section does not stop the others.
                    val friends = runCatching { search.friends }.getOrNull() ?: emptyList()
                    val groups = runCatching { search.groups }.getOrNull() ?: emptyList()
                    val messages = runCatching { search.messages }.getOrNull() ?: emptyList()
                    // Grouped results replace the list. For example, 2 friends, 0 groups and 3
                    // messages give 1+2 friend rows, 1 more row and 1+3 message rows, 8 in total.
                    if (grouped) {
                        val searchRows = buildList {
                            if (friends.isNotEmpty()) {
                                add(GlobalHeaderRow("联系人"))
                                for (friend in friends) {
                                    add(GlobalChannelRow(friend))
                                }
                            }
                            if (groups.isNotEmpty()) {
                                add(GlobalHeaderRow("群聊"))
                                for (group in groups) {
                                    add(GlobalChannelRow(group))
                                }
                            }
                            // The more row is added even when every section is empty, so a grouped
                            // result always has at least one row.
                            add(GlobalSearchMoreRow(inputText.value as String))
                            if (messages.isNotEmpty()) {
                                add(GlobalHeaderRow("聊天记录"))
                                for (message in messages) {
                                    add(GlobalMessageRow(message))
                                }
                            }
                        }
                        // Clearing before addAll makes the grouped result a full replacement
                        // rather than an append.
                        target.clear()
                        target.addAll(searchRows)
                        context.intValue = 1
                        // gender records whether any messages came back.
                        gender.value = messages.isNotEmpty()
                    } else if (messages.isNotEmpty()) {
                        // Non-grouped responses append to the list, so later pages extend earlier
                        // ones, and the counter is set to this page, for example 3.
                        val paged = messages.map { GlobalMessageRow(it) }
                        target.addAll(paged)
                        context.intValue = page
                    } else {
                        // An empty page leaves the list and counter unchanged and only sets the
                        // flag to false.
                        gender.value = false
                    }
                }
            }
            Unit
        }
    }
}
