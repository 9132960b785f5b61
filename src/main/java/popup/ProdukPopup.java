package popup;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductListAdapter;
import listeners.ProductListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

/**
 * Bottom sheet listing the products of one operator for the product search screen; a product
 * picked goes to the listener and closes the sheet.
 */
public final class ProdukPopup {
    public final Context context;
    public final ProductListener listener;
    public BottomSheetDialog dialog;

    public ProdukPopup(Context context, ProductListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows the operator's products (on the UI thread). */
    public final void showProducts(OperatorModel operator, ArrayList produkList) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = new BottomSheetDialog(context);
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(new LinearLayoutManager(context));
                ProductListAdapter adapter = new ProductListAdapter(produkList, context, operator, new ProductListener() {
                    @Override
                    public void onSelected(com.m23.mitrashb17.models.objects.ProductModel product, OperatorModel op) {
                        dialog.dismiss();
                        listener.onSelected(product, op);
                    }
                }, null);
                list.setAdapter(adapter);
                dialog.setContentView(list);
                if (!((Activity) context).isDestroyed()) {
                    dialog.show();
                }
            }
        });
    }
}
