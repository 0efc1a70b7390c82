package app.compose.autofill;

/**
 * The autofill of a Compose view (AndroidAutofill): the view, the tree of its autofill nodes and
 * the platform's autofill manager it talks to.
 */
public interface AutofillCallbacks {
}
