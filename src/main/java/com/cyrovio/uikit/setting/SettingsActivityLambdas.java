/*
 * Function objects that connect the settings activities' screen callbacks to activity methods.
 * Each one holds its activity and, when invoked, runs one method and returns Unit, as Kotlin
 * function types expect. They cover module toggle, module save, opening a log's menu and
 * finishing. The six plain back actions share SettingsBackAction and differ only in the activity
 * type their constructors accept.
 */
package com.cyrovio.uikit.setting;

import com.cyrovio.base.entity.AppModule;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The callbacks SettingsScreenLambda builds for the settings activities' screens.

final class AppModulesComposeActivity$onCreate$1$1$1 implements Function1 {
    private final AppModulesComposeActivity activity;

    AppModulesComposeActivity$onCreate$1$1$1(AppModulesComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object module) {
        // The argument arrives untyped through Function1. Anything other than an AppModule throws
        // ClassCastException, while null reaches toggle as null.
        activity.toggle((AppModule) module);
        // A Kotlin caller of a Unit-returning function type receives this object as the result.
        return Unit.INSTANCE;
    }
}

final class AppModulesComposeActivity$onCreate$1$2$1 implements Function0 {
    private final AppModulesComposeActivity activity;

    AppModulesComposeActivity$onCreate$1$2$1(AppModulesComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Only this callback calls save; the toggle callback above changes modules without saving.
        activity.save();
        return Unit.INSTANCE;
    }
}

final class AppModulesComposeActivity$onCreate$1$3$1 implements Function0 {
    private final AppModulesComposeActivity activity;

    AppModulesComposeActivity$onCreate$1$3$1(AppModulesComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}

final class ErrorLogsComposeActivity$onCreate$1$1$1 implements Function1 {
    private final ErrorLogsComposeActivity activity;

    ErrorLogsComposeActivity$onCreate$1$1$1(ErrorLogsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object file) {
        // As with the module toggle, the untyped argument must be a File or null, or the cast
        // throws.
        activity.showLogMenu((File) file);
        return Unit.INSTANCE;
    }
}

final class ErrorLogsComposeActivity$onCreate$1$2$1 implements Function0 {
    private final ErrorLogsComposeActivity activity;

    ErrorLogsComposeActivity$onCreate$1$2$1(ErrorLogsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}

/** Back from a settings screen: finishes its activity. */
class SettingsBackAction implements Function0 {
    /**
     * Typed as a plain Activity so one class can finish any settings activity; each subclass only
     * narrows its constructor's parameter.
     */
    private final android.app.Activity activity;

    SettingsBackAction(android.app.Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}

/**
 * Accepts only the notice activity; invoking it runs the inherited finish.
 */
final class MsgNoticeComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    MsgNoticeComposeActivity$onCreate$1$1$1(MsgNoticeComposeActivity activity) { super(activity); }
}

final class SettingComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    SettingComposeActivity$onCreate$1$1$1(SettingComposeActivity activity) { super(activity); }
}

final class WKAboutComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    WKAboutComposeActivity$onCreate$1$1$1(WKAboutComposeActivity activity) { super(activity); }
}

final class WKFontSizeComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    WKFontSizeComposeActivity$onCreate$1$1$1(WKFontSizeComposeActivity activity) { super(activity); }
}

final class WKLanguageComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    WKLanguageComposeActivity$onCreate$1$1$1(WKLanguageComposeActivity activity) { super(activity); }
}

final class WKThemeComposeActivity$onCreate$1$1$1 extends SettingsBackAction {
    /**
     * Like the other subclasses above, this adds no behaviour of its own.
     */
    WKThemeComposeActivity$onCreate$1$1$1(WKThemeComposeActivity activity) { super(activity); }
}
