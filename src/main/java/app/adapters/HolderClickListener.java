package app.adapters;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.RekeningModel;
import com.m23.mitrashb17.models.objects.omni.OmniProdukModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

/**
 * Click on a row (or a button of a row) of the product, operator and account lists: hands the row
 * at the holder's position to the adapter's listener. The kind says which list and button:
 * 4 "atur" of ProductListAdapter, 12 "beli" of OmniProdukAdapter, 13 an OperatorListAdapter row,
 * 20 the copy button of RekeningAdapter, 22/24/25 the buy buttons of ProdukAdapter.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final Object adapter;

    public HolderClickListener(RecyclerView.ViewHolder holder, int kind, Object adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 4: {
                ProductListAdapter list = (ProductListAdapter) adapter;
                list.listener.onSelected((ProductModel) list.displayItems.get(position), list.operator);
                break;
            }
            case 12: {
                OmniProdukAdapter omni = (OmniProdukAdapter) adapter;
                omni.listener.onOmniProdukSelected((OmniProdukModel) omni.items.get(position));
                break;
            }
            case 13: {
                OperatorListAdapter operators = (OperatorListAdapter) adapter;
                operators.listener.onOperatorSelected((OperatorModel) operators.filteredItems.get(position));
                break;
            }
            case 20: {
                RekeningAdapter rekening = (RekeningAdapter) adapter;
                RekeningModel model = (RekeningModel) rekening.items.get(position);
                CurrencyFormatter.copyToClipboard(rekening.context, "rekening", model.getNomor());
                Toast.makeText(rekening.context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // 22, 24, 25: the buy buttons of the Sidompul and Simple product cards
                ProdukAdapter produk = (ProdukAdapter) adapter;
                produk.listener.onItemClick(produk.getItems().get(position));
                break;
            }
        }
    }
}
