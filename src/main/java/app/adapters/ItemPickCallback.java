package app.adapters;

import com.m23.mitrashb17.models.objects.ItemCheckModel;

import java.util.ArrayList;

/**
 * Told which option of an ItemPickAdapter pick list was chosen, with the whole option list.
 */
public interface ItemPickCallback {
    void onItemPicked(ArrayList list, ItemCheckModel model);
}
