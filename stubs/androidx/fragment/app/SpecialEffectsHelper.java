// Stands in for the step of fragment's DefaultSpecialEffectsController that ends a view animation:
// the animation effect whose info this is is completed on its operation. The classes are internal
// to Kotlin, so this is Java in their package.
package androidx.fragment.app;

public final class SpecialEffectsHelper {
    private SpecialEffectsHelper() {
    }

    /** Completes the animation effect of [info] (a DefaultSpecialEffectsController.AnimationInfo). */
    public static void a(Object info) {
        SpecialEffectsController.Operation operation =
                ((DefaultSpecialEffectsController.SpecialEffectsInfo) info).getOperation();
        for (SpecialEffectsController.Effect effect : operation.getEffects$fragment_release()) {
            // The animation effect is private in the controller: its info is read by reflection.
            Object effectInfo;
            try {
                java.lang.reflect.Method getter = effect.getClass().getMethod("getAnimationInfo");
                getter.setAccessible(true);
                effectInfo = getter.invoke(effect);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            if (effectInfo == info) {
                operation.completeEffect(effect);
                return;
            }
        }
    }
}
