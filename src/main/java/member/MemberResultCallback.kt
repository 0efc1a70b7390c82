package member

import app.net.api.ErrorCallback

/** Hands a members request's answer to the presenter (case 0: as it came, code and message). */
class MemberResultCallback(private val presenter: MemberPresenter, private val case: Int) : ErrorCallback {
    override fun notifyError(errCode: Int, errMsg: String?) {
        when (case) {
            0 -> presenter.notifyError(errCode, errMsg)
            else -> throw IllegalArgumentException("MemberResultCallback: no case $case")
        }
    }
}
