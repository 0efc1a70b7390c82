package account.presenter

/** The group management pages' name for their presenter. */
typealias GroupManagePresenter = MemberPickerFactory
