/*
 * Content lambda for the group settings screen that lays out a full-size LazyColumn with top
 * padding from Dimens.contentTopPadding and supplies its item builder. The builder is a
 * GroupHeaderLazyContent holding every captured value, including the four MutableState fields. It
 * is kept in the composer's remembered slot and rebuilt only when a watched input changes.
 */
package app.group.ui;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import account.presenter.MemberPickerFactory;
import sizes.Dimens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class GroupSettingsScreen implements Function2 {

    public final List members;

    public final boolean showExtra;

    public final Context context;

    public final String groupNo;

    public final MemberPickerFactory memberPicker;

    public final ManagedActivityResultLauncher launcher;

    public final MutableState stateG;

    public final MutableState stateH;

    public final MutableState stateI;

    public final MutableState stateJ;

    public GroupSettingsScreen(Context context, ManagedActivityResultLauncher launcher, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ, MemberPickerFactory memberPickerFactory, String groupNo, List list, boolean z) {
        this.members = list;
        this.showExtra = z;
        this.context = context;
        this.groupNo = groupNo;
        this.memberPicker = memberPickerFactory;
        this.launcher = launcher;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole body is skipped when the low two bits of the changed argument equal 2 and the
        // composer reports it is skipping.
        if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.b_2.w(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 0.0f, Dimens.contentTopPadding, 0.0f, 0.0f, 13);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The watched inputs are members, showExtra, context, groupNo, memberPicker and
            // launcher. The four MutableState objects are not watched, so passing different state
            // objects alone keeps the builder that holds the earlier ones.
            boolean changed = composerImpl.changedInstance(this.members) | composerImpl.changed(this.showExtra) | composerImpl.changedInstance(this.context) | composerImpl.changed(this.groupNo) | composerImpl.changedInstance(this.memberPicker) | composerImpl.changedInstance(this.launcher);
            Object remembered = composerImpl.rememberedValue();
            // getEmpty marks a slot that has never been written, so the first composition creates
            // the builder even when no input reports a change.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                GroupHeaderLazyContent content = new GroupHeaderLazyContent(this.context, this.launcher, this.stateG, this.stateH, this.stateI, this.stateJ, this.memberPicker, this.groupNo, this.members, this.showExtra);
                composerImpl.updateRememberedValue(content);
                remembered = content;
            }
            // The remembered builder is cast to Function1 because LazyColumn takes its item DSL as
            // a function of the list scope.
            LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, (Function1) remembered, composerImpl, 0, 254);
        }
        return Unit.INSTANCE;
    }
}
