package media

/** The descriptor of a media route provider (its routes), under the name DispatchTask uses. */
typealias Channel = androidx.mediarouter.media.MediaRouteProviderDescriptor
