package com.cyrovio

/** MultiActionLambda under the name ComposeContentLambda2 calls it by (kind 0 the tab click, 6 a group avatar). */
typealias AmountFieldUpdater = MultiActionLambda
