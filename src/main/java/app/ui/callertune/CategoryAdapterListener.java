/*
 * Implements the grid adapter's listener with no methods of its own; it only keeps its owner.
 */
package app.ui.callertune;

public class CategoryAdapterListener implements adapters.CategoryGridAdapter.Listener {
    public final CategoriesLoadListener owner;

    public CategoryAdapterListener(CategoriesLoadListener owner) {
        this.owner = owner;
    }
}
