/*
 * Binds a host View and AutofillTree to the platform AutofillManager found through the view's
 * context. The constructor throws IllegalStateException when no manager is available, so every
 * built instance holds one, and it then passes the view to ViewCompatHelper.prepareForAutofill.
 */
package app.compose.autofill;

import android.view.autofill.AutofillManager;

import android.view.View;

import compat.ViewCompatHelper;

public final class AndroidAutofill implements AutofillCallbacks {
    public final AutofillTree autofillTree;
    public final AutofillManager autofillManager;
    public final View view;


    public AndroidAutofill(View view, AutofillTree autofillTree) {
        AutofillManager autofillManager1;
        this.view = view;
        this.autofillTree = autofillTree;
        autofillManager1 = this.view.getContext().getSystemService(AutofillManager.class);
        if (autofillManager1 == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = autofillManager1;
        ViewCompatHelper.prepareForAutofill(view);
    }


}
