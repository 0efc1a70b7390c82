package com.cyrovio.uikit.chat.search.date;

/**
 * One class serves two bodies chosen by kind: 0 when built with the activity, 1 when built with a
 * ready kotlin.jvm.functions.Function0 callback.
 */
public final class SearchWithDateLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final String tag;
    public final byte flags;
    public final Object content;

    /**
     * Sets kind 0, so content must be the activity, since case 0 casts it back.
     */
    public SearchWithDateLambda(String tag, byte flags, SearchWithDateComposeActivity content) {
        this.kind = 0;
        this.tag = tag;
        this.flags = flags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        int kind = this.kind;
        Object unit = kotlin.r_2.a;
        Object content = this.content;
        byte flags = this.flags;
        String tag = this.tag;

        switch (kind) {
            case 0: {
                SearchWithDateComposeActivity activity = (SearchWithDateComposeActivity) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int value = (int) object1;

                int mask = SearchWithDateComposeActivity.$stable;

                // Skip when nothing changed and the composer allows skipping
                if ((value & 3) == 2
                        && ((androidx.compose.runtime.Composer) composer).getSkipping()) {

                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;

                    boolean b = ((androidx.compose.runtime.Composer) composer).changedInstance(activity);
                    Object functionReference = composerImpl.rememberedValue();
                    // A new reference is built only when i(activity) is true or N() returns the
                    // i_2.a marker. Any other object from N() is reused as is, so it must be both
                    // a g_2 and a kotlin.jvm.functions.Function0.
                    if (b || functionReference == androidx.compose.runtime.i_2.a) {
                        functionReference = new SearchWithDateComposeActivity$onCreate$1$1$1(activity);
                        ((androidx.compose.runtime.Composer) composer).updateRememberedValue(functionReference);
                    }

                    // Passes 0 as the last argument, while the other branch passes c_2.b0(1).
                    SearchWithDateScreenKtKt.SearchWithDateScreen(tag, flags,
                            (kotlin.jvm.functions.Function0) ((kotlin.reflect.KFunction) functionReference),
                            (androidx.compose.runtime.Composer) composer, 0);
                }
                return unit;
            }

            // Every kind other than 0 lands here, so content must be a kotlin.jvm.functions.Function0 or the cast throws
            // ClassCastException.
            default: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int value2 = (int) object1;

                int changedFlags = androidx.compose.runtime.c_2.b0(1);
                SearchWithDateScreenKtKt.SearchWithDateScreen(tag, flags,
                        action, composer, changedFlags);
                return unit;
            }
        }
    }

    // Second constructor for case 1
    public SearchWithDateLambda(String tag, byte flags, kotlin.jvm.functions.Function0 content, int dummy) {
        // The int argument is never read; this overload always sets kind 1.
        this.kind = 1;
        this.tag = tag;
        this.flags = flags;
        this.content = content;
    }
}
