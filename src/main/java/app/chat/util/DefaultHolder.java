package app.chat.util;

public abstract class DefaultHolder {
   /**
    * Single instance created when the class loads, shared by all callers.
    */
   public static final app.AppContextHolder instance = app.AppContextHolder.instance; // the app-context holder (AppContext in this code)
}
