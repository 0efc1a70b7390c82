package channelkit

// A plugin item a module hands back (e.g. for "login_menus"), with its click as clickAction.
typealias ActionItem = channel.ChannelPlugin
