package ids

/**
 * A cast receiver application id with the message namespaces it must support; formatted as the
 * media route category that selects receivers running that application.
 */
class ApplicationKey(val applicationId: String, val namespaces: Collection<String>?) {
    companion object {
        private const val CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST"

        @JvmStatic
        fun format(key: ApplicationKey): String {
            val builder = StringBuilder(CATEGORY_CAST).append('/').append(key.applicationId.uppercase())
            val namespaces = key.namespaces
            if (namespaces != null) {
                require(namespaces.isNotEmpty()) { "Must specify at least one namespace" }
                builder.append('/')
                namespaces.joinTo(builder, ",")
            }
            return builder.toString()
        }
    }
}
