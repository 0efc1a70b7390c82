package app.redpacket

/**
 * The red packet module of the wallet: its chat function (MultiActionHandler built from it) opens
 * the send screen for the open chat.
 */
class RedPacketModule
