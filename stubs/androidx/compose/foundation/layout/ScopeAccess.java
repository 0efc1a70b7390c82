// Part of the stand-ins for obfuscated Jetpack Compose layout names (q_2, v1_2): hands out the
// library's scope objects BoxScopeInstance / RowScopeInstance / ColumnScopeInstance, which are
// internal to Kotlin.
package androidx.compose.foundation.layout;

final class ScopeAccess {
    private ScopeAccess() {
    }

    static BoxScope box() {
        return BoxScopeInstance.INSTANCE;
    }

    static RowScope row() {
        return RowScopeInstance.INSTANCE;
    }

    static ColumnScope column() {
        return ColumnScopeInstance.INSTANCE;
    }
}
