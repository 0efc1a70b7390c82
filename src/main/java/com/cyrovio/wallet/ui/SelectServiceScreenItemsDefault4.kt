/*
 * Composes one service row of a lazy list. It folds scope and index comparisons into the change
 * flags and skips the row when allowed. Otherwise it draws the ServiceInfo at that index with the
 * avatar tick and a remembered click action.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.live.ui.LiveUiAction
import com.cyrovio.wallet.entity.ServiceInfo
import kotlin.jvm.internal.Lambda

class SelectServiceScreenItemsDefault4(
	private val items: List<ServiceInfo>,
	private val avatarTick: Int,
	private val onService: (ServiceInfo) -> Unit,
	) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer?, Int, Unit> {
	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
		// Scope bits 0 mean unknown, so the scope is compared: 4 marks it changed, 2 unchanged;
		// index bits use 0x20 and 0x10 the same way.
		val scopeDirty = if ((changed and 6) == 0) {
			(if (composer!!.changed(scope)) 4 else 2) or changed
		} else {
			changed
		}
		val dirty = if ((changed and 0x30) == 0) {
			scopeDirty or (if (composer!!.changed(index)) 0x20 else 0x10)
		} else {
			scopeDirty
		}
		// With changed = 0 and nothing different, dirty is 0x12, which masks to 0x12 and not 0x92,
		// so the row is drawn; skipping also needs bit 0x80 from the caller.
		if ((dirty and 0x93) == 0x92 && composer!!.skipping) {
			composer.skipToGroupEnd()
			return
		}
		val info = items[index]
		composer!!.startReplaceGroup(2110061973)
		val tick = avatarTick
		val invalid =
			composer.changed(onService) or composer.changed(info)
		var action = composer.rememberedValue()
		// The action is rebuilt when onService or the item changed, or on first composition when
		// nothing is remembered yet.
		if (invalid || action === Composer.Empty) {
			action = LiveUiAction(onService, info, 12)
			composer.updateRememberedValue(action)
		}
		WalletScreens.ServiceItem(
			info,
			tick,
			action as () -> Unit,
			composer,
			0
		)
		composer.endReplaceGroup()
	}
}
