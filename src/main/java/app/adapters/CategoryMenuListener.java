package app.adapters;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KategoriModel;

/**
 * Told when a cell of the home category grid is tapped: a menu, or the "more" cell of a category.
 */
public interface CategoryMenuListener {
    void onMenuSelected(KategoriMenuModel menu);

    void onCategorySelected(KategoriModel category);
}
