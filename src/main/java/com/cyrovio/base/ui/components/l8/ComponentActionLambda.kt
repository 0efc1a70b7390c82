package com.cyrovio.base.ui.components.l8

/**
 * The click actions that ScreenContentLambda builds as ComponentActionLambda(context, onDismiss, 7)
 * are DispatchingAction's: opcode 7 asks the server to send the account-cancel code and, once
 * sent, opens the code screen and runs onDismiss.
 */
typealias ComponentActionLambda = DispatchingAction
