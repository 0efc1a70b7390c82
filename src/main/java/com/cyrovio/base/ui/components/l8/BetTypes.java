/*
 * Builds, once at class initialization, a fixed list of thirteen bet positions, each pairing a
 * short code, a label, a payout text and a tint key, and exposes the outcome marker for orders not
 * yet settled.
 */
package com.cyrovio.base.ui.components.l8;

import com.cyrovio.base.ui.theme.L8BetTintKey;

import java.util.List;

public abstract class BetTypes {
    /**
     * Raw List with no element type; it is assigned only in the static block below, so it is ready
     * once the class has initialized.
     */
    public static final List betOptions;
    /** The outcome shown on an order not settled yet (the room's pending orders). */
    public static final L8HostOutcome Pending = L8HostPending.INSTANCE;

    static {
        // B alone gets the Banker tint and the other twelve share four group tints; payout strings
        // such as "1 : 0.95" are only text here, and nothing in this class parses them.
        L8BetPosition[] betPositionArr = new L8BetPosition[]{new L8BetPosition("B", "庄", "1 : 0.95", L8BetTintKey.Banker), new L8BetPosition("P", "闲", "1 : 1", L8BetTintKey.BasicBet), new L8BetPosition("T", "和", "1 : 8", L8BetTintKey.BasicBet), new L8BetPosition("BP", "庄对", "1 : 11", L8BetTintKey.BasicBet), new L8BetPosition("PP", "闲对", "1 : 11", L8BetTintKey.BasicBet), new L8BetPosition("PFP", "完对", "1 : 5", L8BetTintKey.BasicBet), new L8BetPosition("L6", "幸运6", "1 : 12", L8BetTintKey.LuckyBet), new L8BetPosition("L6B", "大幸6", "1 : 20", L8BetTintKey.LuckyBet), new L8BetPosition("L6S", "小幸6", "1 : 12", L8BetTintKey.LuckyBet), new L8BetPosition("S3", "三宝", "1 : 24", L8BetTintKey.TreasureBet), new L8BetPosition("S4", "四宝", "1 : 75", L8BetTintKey.TreasureBet), new L8BetPosition("D7", "龙7", "1 : 40", L8BetTintKey.DragonBearBet), new L8BetPosition("X8", "熊8", "1 : 25", L8BetTintKey.DragonBearBet)};
        betOptions = d6.c_2.D(betPositionArr);
    }

}
