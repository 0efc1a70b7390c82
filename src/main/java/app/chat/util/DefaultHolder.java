package app.chat.util;

public abstract class DefaultHolder {
   /**
    * Single instance created when the class loads, shared by all callers.
    */
   public static final AppContext instance = new AppContext();
}
