package account

/** The group member calls live in account.presenter. */
typealias MemberApi = account.presenter.MemberApi
