package member

import app.net.api.ErrorCallback

/**
 * The presenter a member pick reports to (RedPacketSendAction mode 1): the answer of the members
 * request as notifyError (200 on success). The group pages' MemberPickerFactory is one.
 */
interface MemberPresenter : ErrorCallback
