/*
 * Supplies the bodies of many small composable blocks behind one function object, and the
 * caseIndex fixed at construction picks which block invoke emits. Each call casts its second and
 * third arguments to a Composer and an Int. It lets the composer skip the whole group when the
 * changed bits allow it, and otherwise emits that block's content into the composer. The blocks
 * pass literal strings with sizes from AppColors, or spacing values from Dimens, to library calls.
 * They also build fixed sample tables for two BetPanelComponents previews and hand titled demos to
 * ShowcaseComponents. No state is kept between calls apart from the view factory that one branch
 * stores in the composer's remembered slots.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.t_2 as FontWeight
import androidx.compose.ui.unit.sp
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.base.ui.theme.L8BetTintKey
import design.AppColors
import design.Dimens
import app.showcase.ShowcaseComponents

/**
 * Composable content blocks (button labels, spacers, previews and showcase sections),
 * picked by [caseIndex]. Called as (scope, composer, changed flags).
 */
class SectionLambda(@JvmField val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The result is always Unit, and a composer that is not a Composer or a changed that is not an
     * Int makes the as cast throw. Here is the skip test that every branch shares, worked through:
     * changed = 16 gives 16 and 0x11 = 16, so the group is skipped when composer.skipping is true;
     * changed = 17 gives 17 and changed = 0 gives 0, so in both of those cases the content is
     * emitted.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (caseIndex) {
            0 -> {
                composer as Composer
                // Nothing to draw; only skip when the inputs are unchanged.
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    // Unlike the other branches there is no early return here, because nothing
                    // follows the if; control falls through to the final return Unit.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    // Returning right after skipToGroupEnd keeps the call below from running
                    // inside a skipped group, and each later branch repeats this same guard.
                    return Unit
                }
                // The size 15.sp is fixed here, while the later label branches take their size
                // from AppColors. This branch and branch 12 also pass FontWeight.d, and their
                // trailing integer arguments differ from those of the other label branches.
                o7_2.b("取消", null, 0L, 15.sp, null, FontWeight.d, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030)
            }
            2 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Column tints come from L8BetTintKey: Banker for the first and fourth columns and
                // BasicBet for the other three.
                val banker = L8BetTintKey.Banker
                val basicBet = L8BetTintKey.BasicBet
                // Each user row lists one entry per column in column order, with null where that
                // user has no amount; Mike, for example, has 50 in the first column and 80 in the
                // fifth.
                val hostTable = HostBetTable(
                        listOf(HostBetColumn("庄", banker), HostBetColumn("闲", basicBet), HostBetColumn("和", basicBet),
                                HostBetColumn("庄对", banker), HostBetColumn("闲对", basicBet)),
                        listOf(HostBetUserRow("Linus", listOf("100", null, null, null, null)),
                                HostBetUserRow("Sarah", listOf(null, "150", null, null, null)),
                                HostBetUserRow("Mike", listOf("50", null, null, null, "80"))))
                val treasureBet = L8BetTintKey.TreasureBet
                val dragonBearBet = L8BetTintKey.DragonBearBet
                // The second table uses TreasureBet for its first two columns and DragonBearBet
                // for the last two, and it has a single row of four entries.
                val treasureTable = HostBetTable(
                        listOf(HostBetColumn("三宝", treasureBet), HostBetColumn("四宝", treasureBet),
                                HostBetColumn("龙7", dragonBearBet), HostBetColumn("熊8", dragonBearBet)),
                        listOf(HostBetUserRow("Tony", listOf("30", null, null, null))))
                // Both tables are built anew on every composition that is not skipped, since
                // nothing in this branch is remembered; the remaining null and 0L arguments are
                // passed as literals.
                BetPanelComponents.showRoomHeader(hostTable, treasureTable, null, 0L, null, composer, 298422)
            }
            3 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val banker = L8BetTintKey.Banker
                val spades = L8PokerSuit.Spades
                val hearts = L8PokerSuit.Hearts
                // The hand values 7 and 1 are literals and are not computed from the cards here.
                // The final flag is true for the banker hand only, which matches the winner badge
                // built from the same Banker tint.
                val bankerHand = L8HostHandResult("庄", banker, 7,
                        listOf(PokerCard("3", spades), PokerCard("K", spades), PokerCard("4", hearts)), true)
                val basicBet = L8BetTintKey.BasicBet
                val playerHand = L8HostHandResult("闲", basicBet, 1,
                        listOf(PokerCard("2", L8PokerSuit.Clubs), PokerCard("3", hearts),
                                PokerCard("6", L8PokerSuit.Diamonds)), false)
                val winner = L8HostWinnerBadge(tintKey = banker)
                // There are six column titles but only five values per row: the first column is
                // filled by each row's user name, and the five settle values fill the rest in
                // order.
                val columns = listOf("用户", "下注", "返奖", "盈亏", "返水", "积分")
                // There is one tint per column, with null for the first four; the two colors match
                // the ones carried by each row's fourth and fifth values.
                val columnTints = listOf(null, null, null, null, Color(0xFFD97706), Color(0xFF9333EA))
                // The sample figures agree with each other. The third value equals the second
                // minus the first (195.00 − 100.00 = +95.00; 0.00 − 150.00 = −150.00). The fourth
                // is 5% of the first (100.00 → +5.00), and the fifth is 10% of it (150.00 → +15).
                // The third value is tinted 0xFF10B981 when positive and 0xFFE85249 when negative.
                val rows = listOf(
                        L8HostUserSettleRow("Linus", listOf(L8HostSettleValue("100.00"), L8HostSettleValue("195.00"),
                                L8HostSettleValue("+95.00", Color(0xFF10B981)),
                                L8HostSettleValue("+5.00", Color(0xFFD97706)),
                                L8HostSettleValue("+10", Color(0xFF9333EA)))),
                        L8HostUserSettleRow("Sarah", listOf(L8HostSettleValue("150.00"), L8HostSettleValue("0.00"),
                                L8HostSettleValue("-150.00", Color(0xFFE85249)),
                                L8HostSettleValue("+7.50", Color(0xFFD97706)),
                                L8HostSettleValue("+15", Color(0xFF9333EA)))),
                        L8HostUserSettleRow("Mike", listOf(L8HostSettleValue("50.00"), L8HostSettleValue("0.00"),
                                L8HostSettleValue("-50.00", Color(0xFFE85249)),
                                L8HostSettleValue("+2.50", Color(0xFFD97706)),
                                L8HostSettleValue("+5", Color(0xFF9333EA)))))
                // As with the header preview, the hands, winner badge and rows are rebuilt on
                // every call that is not skipped.
                BetPanelComponents.showSettleTable(bankerHand, playerHand, winner, columns, columnTints, rows, null,
                        0L, null, composer, 148410806)
            }
            4 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Branches 4, 5, 9 and 12 use AppColors.buttonLabelSize, branches 7 and 10 use
                // AppColors.confirmLabelSize, and branches 13 and 14 use
                // AppColors.actionLabelSize, so changing one of those values resizes every branch
                // that shares it.
                o7_2.b("提交", null, 0L, AppColors.buttonLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            5 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("注销账号", null, 0L, AppColors.buttonLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            6 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Order matters here: a spacer of Dimens.sectionSpacing comes first, then the
                // embedded view, then a spacer of Dimens.bottomSpacing, all emitted into the same
                // composer in sequence.
                b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                // The view factory is remembered so it is created only once.
                var factory = composer.rememberedValue()
                // Composer.Empty marks a slot that holds no value yet, which happens on the first
                // composition of this group; later calls reuse the stored ChatViewHandler(9)
                // instead of building a new one.
                if (factory === Composer.Empty) {
                    factory = ChatViewHandler(9)
                    composer.updateRememberedValue(factory)
                }
                // The remembered value is cast to Function1 before it is handed over as the
                // factory, and the modifier is built from x1_2.a and Dimens.contentPadding.
                androidx.compose.ui.viewinterop.f.a(factory as Function1<*, *>,
                        b_2.u(x1_2.a, Dimens.contentPadding, 0.0f, 2), null, composer, 6, 4)
                b_2.d(composer, x1_2.d(Modifier, Dimens.bottomSpacing))
            }
            7 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("同意", null, 0L, AppColors.confirmLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            8 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Branches 8 and 11 emit the same Dimens.bottomSpacing spacer, and branches 15, 16
                // and 17 emit the same Dimens.sectionSpacing one. Each branch is separate code, so
                // editing one leaves the others unchanged.
                b_2.d(composer, x1_2.d(Modifier, Dimens.bottomSpacing))
            }
            9 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("搜索", null, 0L, AppColors.buttonLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            10 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("添加", null, 0L, AppColors.confirmLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            11 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                b_2.d(composer, x1_2.d(Modifier, Dimens.bottomSpacing))
            }
            12 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("退出登录", null, 0L, AppColors.buttonLabelSize, null, FontWeight.d, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196614, 0, 131030)
            }
            13 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("发消息", null, 0L, AppColors.actionLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            14 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                o7_2.b("加好友", null, 0L, AppColors.actionLabelSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131062)
            }
            15 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
            }
            16 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
            }
            17 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
            }
            18 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only this branch uses Dimens.itemSpacing.
                b_2.d(composer, x1_2.d(Modifier, Dimens.itemSpacing))
            }
            19 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Branches 19 to 28 and the else branch, except branch 25, pass a title and a demo
                // from ShowcaseComponents to showcaseSection with the same flag value 54.
                ShowcaseComponents.showcaseSection("AmountInput", ShowcaseComponents.amountInputDemo, composer, 54)
            }
            20 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("AttachmentTile", ShowcaseComponents.attachmentTileDemo, composer, 54)
            }
            21 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("BalanceCard", ShowcaseComponents.balanceCardDemo, composer, 54)
            }
            22 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The title is a literal string and is not read from numKeyDemo, so changing the
                // demo leaves the title as it is.
                ShowcaseComponents.showcaseSection("NumKey (Normal + Special)", ShowcaseComponents.numKeyDemo,
                        composer, 54)
            }
            23 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("LinkText", ShowcaseComponents.linkTextDemo, composer, 54)
            }
            24 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("NumKeypad", ShowcaseComponents.numKeypadDemo, composer, 54)
            }
            25 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // This is the only showcase branch without a title or a demo; it passes just the
                // composer and 6.
                ShowcaseComponents.showcaseHeader(composer, 6)
            }
            26 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The counts 3 and 6 are written into the title string and are not read from
                // pinDotsDemo, so changing the demo leaves this title unchanged.
                ShowcaseComponents.showcaseSection("PinDots (entered=3 of 6)", ShowcaseComponents.pinDotsDemo,
                        composer, 54)
            }
            27 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("ChipDenom (9 denominations)", ShowcaseComponents.chipDenomDemo,
                        composer, 54)
            }
            28 -> {
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The 4 and the 2 in this title are part of the literal as well, independent of
                // betCellDemo.
                ShowcaseComponents.showcaseSection("BetCell (4 tones × 2 states)", ShowcaseComponents.betCellDemo,
                        composer, 54)
            }
            else -> {
                // Any caseIndex not matched above lands here, whether it is 29 or more or any
                // negative value, and it shows the compact bet cell section.
                composer as Composer
                if (((changed as Int) and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                ShowcaseComponents.showcaseSection("BetCellCompact (13 注码 kinds)",
                        ShowcaseComponents.betCellCompactDemo, composer, 54)
            }
        }
        // This is reached after every branch that draws and after branch 0; the early returns in
        // the skip guards also give Unit.
        return Unit
    }
}
