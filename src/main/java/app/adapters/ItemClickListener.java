/*
 * Turns a tap on a recycler row into an action. The holder's current adapter position is used as
 * an index into a list carried by the item object. The type field decides how data and item are
 * cast and which path runs. A null data object, or a position of -1, makes the tap do nothing.
 */
package app.adapters;

import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.SubMenuActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import app.callback.MultiActionCallback;
import app.transaksi.SidompulProductHandler;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import app.util.CommonUtils;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * The row's holder, asked for its adapter position on each click instead of storing a position
     * at bind time.
     */
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * The listener object; a SidompulProductHandler for type 0 and a MultiActionCallback for any
     * other type.
     */
    public final Object data;
    /**
     * The category whose products or subs list is indexed by the clicked position. It is fixed
     * when the listener is made, so that list must stay in the same order as the rows the adapter
     * shows.
     */
    public final Parcelable item;
    /**
     * Picks the branch in onClick. It must match the runtime types of data and item, or the casts
     * there throw ClassCastException.
     */
    public final int type;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, Object data, Parcelable item, int type){
        this.type = type;
        this.viewHolder = viewHolder;
        this.data = data;
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        // type 0: product of a Rita category, otherwise: sub entry of a menu category
        switch (type){
            case 0: {
                SidompulProductHandler listener = (SidompulProductHandler) data;
                if(listener != null){
                    // The position is read at click time, so a recycled holder still indexes the
                    // row it now shows. -1 (RecyclerView.NO_POSITION) means the row is being
                    // removed or is not laid out yet, and the click is dropped.
                    int position = viewHolder.getBindingAdapterPosition();
                    if(position != -1){
                        RitaProdukKategoriModel model = (RitaProdukKategoriModel) item;
                        RitaProdukModel ritaProdukModel = model.getProducts().get(position);

                        // The handler's owner host must be a TransaksiRitaActivity. Both the
                        // operator model and the dialog are built against that activity.
                        TransaksiRitaActivity activity = (TransaksiRitaActivity) listener.owner.host;
                        OperatorModel operatorModel = OperatorModel.newDigiposOperator(activity);
                        c0_2 dialog = new c0_2(ritaProdukModel, operatorModel, activity, new s1_2(activity, 26, ritaProdukModel));
                        dialog.e();
                    }
                }
                break;
            }
            default: {
                MultiActionCallback listener = (MultiActionCallback) data;
                if (listener != null) {
                    int position = viewHolder.getBindingAdapterPosition();
                    if(position != -1){
                        KategoriMenuModel model = (KategoriMenuModel) item;
                        KategoriMenuModel model1 = model.getSubs().get(position);

                        // The callback's owner must be a SubMenuActivity, because its menuType
                        // field chooses what the click does.
                        SubMenuActivity activity = (SubMenuActivity) listener.owner;
                        // menuType 0 opens the chosen sub entry and 1 shows it; any other value
                        // makes the click do nothing.
                        switch (activity.menuType){
                            case 0: {
                                CommonUtils.openMenu(activity, model1);
                                break;
                            }
                            case 1: {
                                CommonUtils.showMenuItem(activity, model1);
                                break;
                            }
                        }
                    }
                }
            }
            break;
        }
    }
}
