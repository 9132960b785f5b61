package filters;

import app.adapters.*;

import items.ListItem;

import app.transaksi.NomorProdukFragment3;
import app.transaksi.TransaksiCallback;

import android.widget.Filter;

import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;
import com.m23.mitrashb17.utils.OperatorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search filter of the list adapters. The adapter hands over its full list and takes back the
 * rows whose name contains the typed text. In a sectioned list (ListItem rows) a header stays when
 * one of its rows stays. The kind (1-13) says which adapter and list it works for; the product
 * adapters of the Digipos/Rita/Sidompul/Simple screens (ProdukAdapter) also keep only the sections
 * whose category is ticked in the category filter. The product list of the Filter Produk screen
 * (kind 8) is searched by the destination number: it keeps the products of the operators whose
 * prefixes the number starts with.
 */
public final class ListFilter extends Filter {

    /**
     * An adapter that can be searched: its full list, and where the rows that match go.
     */
    public interface Target {
        ArrayList getFilterSource();

        void setFilterResult(ArrayList rows);
    }

    public final Object adapter;
    public final int kind;

    public ListFilter(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList source = ((Target) adapter).getFilterSource();
        ArrayList result = new ArrayList();
        String pattern = constraint == null ? "" : constraint.toString().toLowerCase().trim();
        List checked = adapter instanceof ProdukAdapter ? ((ProdukAdapter) adapter).lastList : null;
        // Kind 8: the operators (of the Filter Produk screen) whose prefixes fit the typed number.
        List fitting = kind == 8 ? OperatorUtils.findByNomor(pattern,
                ((NomorProdukFragment3) ((TransaksiCallback) ((OperatorProductAdapter) adapter).listener).target).operators) : null;
        if (source != null) {
            ListItem header = null;
            boolean headerAdded = false;
            boolean sectionShown = true;
            for (Object row : source) {
                if (row instanceof ListItem && ((ListItem) row).viewType == 0) {
                    header = (ListItem) row;
                    headerAdded = false;
                    sectionShown = isCategoryShown(header.title, checked);
                    continue;
                }
                if (!sectionShown || !(fitting == null ? matches(row, pattern) : ofOperators(row, fitting))) {
                    continue;
                }
                if (header != null && !headerAdded) {
                    result.add(header);
                    headerAdded = true;
                }
                result.add(row);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ((Target) adapter).setFilterResult((ArrayList) results.values);
    }

    /**
     * With no category ticked every section shows; otherwise only the ticked ones.
     */
    private static boolean isCategoryShown(String title, List checked) {
        if (checked == null) {
            return true;
        }
        boolean anyChecked = false;
        for (Object o : checked) {
            if (o instanceof ItemCheckModel && ((ItemCheckModel) o).getChecked()) {
                anyChecked = true;
                if (((ItemCheckModel) o).getTitle() != null && ((ItemCheckModel) o).getTitle().equals(title)) {
                    return true;
                }
            }
        }
        return !anyChecked;
    }

    /**
     * Whether a product row belongs to one of the operators (by the product's operator id).
     */
    private static boolean ofOperators(Object row, List operators) {
        String id = ((ProductModel) ((ListItem) row).data).getOperatorid();
        for (Object o : operators) {
            if (((OperatorModel) o).getOperatorid().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Object row, String pattern) {
        if (pattern.isEmpty()) {
            return true;
        }
        String text = rowText(row instanceof ListItem ? ((ListItem) row).data : row);
        return text != null && text.toLowerCase().contains(pattern);
    }

    /**
     * The text a row is searched by: the name the list shows for it.
     */
    private static String rowText(Object model) {
        if (model instanceof ProductModel) {
            return ((ProductModel) model).getNamaproduk();
        } else if (model instanceof DigiposProdukModel) {
            return ((DigiposProdukModel) model).getNamaproduk();
        } else if (model instanceof RitaProdukModel) {
            return ((RitaProdukModel) model).getNamaproduk();
        } else if (model instanceof SidompulProdukModel) {
            return ((SidompulProdukModel) model).getNamaproduk();
        } else if (model instanceof SimpleProdukModel) {
            return ((SimpleProdukModel) model).getNamaproduk();
        } else if (model instanceof OperatorModel) {
            return ((OperatorModel) model).getOperatornama();
        } else if (model instanceof UserModel) {
            return ((UserModel) model).getNama() + " " + ((UserModel) model).getId();
        } else if (model instanceof KolektifListModel) {
            return ((KolektifListModel) model).getNama();
        } else if (model instanceof KolektifListNomorModel) {
            return ((KolektifListNomorModel) model).getNama() + " " + ((KolektifListNomorModel) model).getNomor();
        } else if (model instanceof KolektifTransaksiModel) {
            return ((KolektifTransaksiModel) model).getTujuan();
        }
        return model == null ? null : String.valueOf(model);
    }
}
