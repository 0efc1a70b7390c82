package app.channel

/**
 * A module's maker of views placed by the chat kit (the voice panel, tool bar items); the views
 * come back through its endpoint call (app.sort.Callback.invoke) wrapped in a menu.ViewContainer.
 */
interface ViewHolderFactory
