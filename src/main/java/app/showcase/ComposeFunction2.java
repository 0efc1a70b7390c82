/*
 * Adapts two calls to one Function2 by switching on kind. Kind 0 treats the first argument as a
 * Composer and renders the showcase header, then returns Unit. Any other kind, including the 1 set
 * by the no-argument constructor, joins a coroutine context with an element through plus and
 * returns the result.
 */
package app.showcase;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

public final class ComposeFunction2 implements Function2 {
    public final int kind;

    public ComposeFunction2() {
        this.kind = 1;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object p0, Object p1) {
        switch(this.kind) {
            case 0:
                ShowcaseComponents.INSTANCE.showcaseHeader((Composer) p0, c_2.b0(7));
                return Unit.INSTANCE;
            default:
                return ((kotlin.coroutines.CoroutineContext) p0).plus((kotlin.coroutines.CoroutineContext.Element) p1);
        }
    }
    public ComposeFunction2(int kind) {
        this.kind = kind;
    }
}
