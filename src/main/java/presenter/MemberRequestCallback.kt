package presenter

/**
 * The answer to a managers-grid change: ResultDispatcher of type 0 hands the code and message to
 * the group's MemberPickerFactory (as the member-removal task builds it).
 */
typealias MemberRequestCallback = account.presenter.ResultDispatcher
