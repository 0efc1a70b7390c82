package localization

/** The language manager's holder under another name. */
typealias LocaleHolder = locale.LocaleHolder
