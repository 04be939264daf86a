package content;

import functions.IndexFunction;

/** The content of a lazy-list interval: how its items' keys are made (null: by index). */
public class ItemContent {
    public final IndexFunction keyFactory;

    public ItemContent(IndexFunction keyFactory) {
        this.keyFactory = keyFactory;
    }
}
