package app.compose.autofill;

import androidx.compose.ui.autofill.AutofillNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The autofill nodes of a Compose view by their ids, as AndroidAutofill fills them.
 */
public final class AutofillTree {
    public final Map<Integer, AutofillNode> children = new LinkedHashMap<>();
}
