/*
 * Drives six kinds of list from one adapter, chosen by which constructor is called: rewards,
 * banners, categories, saved names, saved numbers and deposit tickets. The mode fixed at
 * construction picks the holder type in onCreateViewHolder, the binding branch in onBindViewHolder
 * and the row count in getItemCount, so all three must agree for each mode. The loading field is
 * shared state: it is a Boolean flag that shows shimmer placeholders in most modes, but in mode 1
 * it holds a url prefix. setItems swaps in the data and ends loading.
 */
package app.adapters;

import views.ViewInflater;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.BannerModel;
import com.m23.mitrashb17.models.objects.HadiahModel;
import com.m23.mitrashb17.models.objects.KategoriModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;
import com.m23.mitrashb17.models.objects.TiketDepositModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.utils.Tools;

import app.callback.MultiActionCallback;
import app.callback.TopupCallback;
import app.transaksi.TransaksiCallback;
import transaction.TransactionCallbacks;

import java.util.ArrayList;
import java.util.Locale;

public class MixedListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
/**
 * The mode is set only by the constructors and never changes, so one adapter instance always shows
 * one kind of row.
 */
public final int mode;

// Fields dipakai per mode (tidak semua dipakai di semua mode)
public Object callback;
/**
 * Used for color lookups, button styling, price formatting and the category grid.
 */
public final Context context;
/**
 * Stays null for modes 0 and 5 until setItems is called.
 */
public ArrayList items;
public Object loading;

/**
 * Rows are ready at once because loading starts false; callback stays null here, so category taps
 * get no listener unless callback is assigned later.
 */
public MixedListAdapter2(ArrayList items, Context context) { // mode:2
  this.mode = 2;
  this.items = items;
  this.context = context;
  this.loading = Boolean.FALSE;
}

public MixedListAdapter2(ArrayList items, Context context, TransactionCallbacks callback) { // mode:4
  this.mode = 4;
  this.items = items;
  this.context = context;
  this.callback = callback;
  this.loading = Boolean.FALSE;
}

/**
 * items is left null; while loading, getItemCount returns 6 placeholder rows without reading it,
 * and setItems must supply a list before loading ends.
 */
public MixedListAdapter2(Context context, MultiActionCallback callback) { // mode:0
  this.mode = 0;
  this.context = context;
  this.callback = callback;
  this.loading = Boolean.TRUE;
}

/**
 * As with rewards, items stays null and six ticket placeholders show until setItems.
 */
public MixedListAdapter2(Context context, TopupCallback callback) { // mode:5
  this.mode = 5;
  this.context = context;
  this.callback = callback;
  this.loading = Boolean.TRUE;
}

/**
 * Starts with an empty list, and this mode shows no rows at all while loading.
 */
public MixedListAdapter2(Context context, TransaksiCallback callback) { // mode:3
  this.mode = 3;
  this.items = new ArrayList();
  this.context = context;
  this.callback = callback;
  this.loading = Boolean.TRUE;
}

/**
 * callback keeps the Tools instance, and loading holds the value of getbase(), which binding puts
 * in front of each banner's image url; in this mode it is never a Boolean.
 */
public MixedListAdapter2(Context context, ArrayList items) { // mode:1
  this.mode = 1;
  Tools tools = new Tools();
  this.callback = tools;
  this.loading = tools.getbase();
  this.context = context;
  this.items = items;
}

/**
 * viewType is ignored: only the constructor's mode picks the layout and holder type, so every row
 * in one adapter looks alike.
 */
@Override
public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  switch (mode) {
    case 0: {  // Hadiah ViewHolder
      return new RewardViewHolder(this, ViewInflater.inflate(parent, R.layout.list_hadiah_card, parent, false));
    }
    case 1: {  // Banner ViewHolder
      return new BannerViewHolder(this, ViewInflater.inflate(parent, R.layout.list_banner_image, parent, false));
    }
    case 2: {  // Kategori ViewHolder
      return new KategoriViewHolder(ViewInflater.inflate(parent, R.layout.list_kategori, parent, false));
    }
    case 3: {  // Saved Nama ViewHolder
      return new SavedNamaViewHolder(this, ViewInflater.inflate(parent, R.layout.list_saved_nomor, parent, false));
    }
    case 4: {  // Saved Nomor ViewHolder
      return new SavedNomorViewHolder(this, ViewInflater.inflate(parent, R.layout.list_saved_nomor_nama, parent, false));
    }
    default: {  // Ticket ViewHolder
      return new TicketHolder(this, ViewInflater.inflate(parent, R.layout.list_tiket_card, parent, false));
    }
  }
}

/**
 * Each branch casts holder to the type onCreateViewHolder made for the same mode and, except in
 * mode 1, reads loading as a Boolean.
 */
@Override
public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  switch (mode) {
    case 0: {
      RewardViewHolder rewardVH = (RewardViewHolder) holder;
      boolean isLoading = (boolean) loading;
      ShimmerFrameLayout shimmerLayout = rewardVH.shimmerLayout;
      // While loading, the row only shimmers and items is not read, which lets placeholder rows
      // show before any list exists.
      if (isLoading) {
        shimmerLayout.startShimmer();
      } else {
        shimmerLayout.stopShimmer();
        // setShimmer(null) after stopping removes the effect, and the backgrounds the texts had
        // while loading are cleared as data is filled in.
        shimmerLayout.setShimmer(null);
        String nama = String.valueOf(((HadiahModel) items.get(position)).getNama());
        TextView namaText = rewardVH.namaText;
        namaText.setText(nama);
        namaText.setBackground(null);
        // Example: a reward worth 500 points shows "500 Poin".
        String poin = String.valueOf(((HadiahModel) items.get(position)).getJumlahpoin()).concat(" Poin");
        TextView poinText = rewardVH.poinText;
        poinText.setText(poin);
        poinText.setBackground(null);
        MaterialButton tukarButton = rewardVH.tukarButton;
        tukarButton.setVisibility(View.VISIBLE);
        AppPrefs.applyButtonStyle(context, tukarButton);
        // The same logo is used as placeholder and as error image, so a failed load still shows
        // it.
        com.bumptech.glide.Glide.with(rewardVH.itemView)
          .load(String.valueOf(((HadiahModel) items.get(position)).getImgurl()))
          .placeholder(R.drawable.main_logo_light_small).error(R.drawable.main_logo_light_small).into(rewardVH.hadiahImage);
      }
      break;
    }
    case 1: {
      BannerViewHolder bannerVH = (BannerViewHolder) holder;
      // Any exception while building or starting the load is swallowed, leaving that banner image
      // as it was.
      try {
        com.bumptech.glide.request.BaseRequestOptions<?> baseOptions = new com.bumptech.glide.request.RequestOptions();
        // MultiTransformation applies the array in order, so CenterCrop runs before
        // RoundedCorners(16) and the corners are rounded on the cropped image.
        com.bumptech.glide.load.Transformation[] transformations = new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16)};
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().apply(baseOptions).transform(new com.bumptech.glide.load.MultiTransformation(transformations));
        com.bumptech.glide.Glide.with(bannerVH.itemView)
          .load(((String) loading) + ((BannerModel) items.get(position)).getImgurl())
          .apply(options)
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
          .into(bannerVH.banner);
      } catch (Exception exception) {}
      break;
    }
    case 2: {
      KategoriViewHolder kategoriVH = (KategoriViewHolder) holder;
      boolean isLoading = (boolean) loading;
      // While loading nothing is bound, and getItemCount supplies three empty rows.
      if (!isLoading) {
        String title = String.valueOf(((KategoriModel) items.get(position)).getTitle());
        MaterialTextView titleText = kategoriVH.title;
        titleText.setText(title);
        titleText.setBackground(null);
        // A new child adapter and a five-column grid are set on every bind, so a recycled row
        // never keeps another category's entries.
        CategoryMenuAdapter adapter = new CategoryMenuAdapter((KategoriModel) items.get(position));
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        RecyclerView recyclerView = kategoriVH.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // callback is a CategoryMenuListener only if it was assigned from outside; with the mode 2
        // constructor it is null and the child adapter's listener is left unchanged.
        CategoryMenuListener listener = (CategoryMenuListener) callback;
        if (listener != null) {
          adapter.listener = listener;
        }
      }
      break;
    }
    case 3: {
      SavedNamaViewHolder savedNamaVH = (SavedNamaViewHolder) holder;
      boolean isLoading = (boolean) loading;
      ShimmerFrameLayout shimmerFrame = savedNamaVH.shimmer;
      if (isLoading) {
        shimmerFrame.startShimmer();
      } else {
        shimmerFrame.stopShimmer();
        shimmerFrame.setShimmer(null);
        String nama = String.valueOf(((ResellerNomorTujuanModel) items.get(position)).getNama());
        savedNamaVH.namaText.setText(nama);
      }
      break;
    }
    case 4: {
      SavedNomorViewHolder savedNomorVH = (SavedNomorViewHolder) holder;
      boolean isLoading = (boolean) loading;
      ShimmerFrameLayout shimmerFrame = savedNomorVH.shimmer;
      if (isLoading) {
        shimmerFrame.startShimmer();
      } else {
        shimmerFrame.stopShimmer();
        shimmerFrame.setShimmer(null);
        ResellerNomorTujuanModel model = (ResellerNomorTujuanModel) items.get(position);
        String nama = String.valueOf(model.getNama());
        savedNomorVH.namaText.setText(nama);
        String nomor = String.valueOf(model.getNomor());
        savedNomorVH.nomorText.setText(nomor);
      }
      break;
    }
    default: {
      TicketHolder ticketVH = (TicketHolder) holder;
      boolean isLoading = (boolean) loading;
      ShimmerFrameLayout shimmerFrame = ticketVH.shimmer;
      if (isLoading) {
        shimmerFrame.startShimmer();
      } else {
        shimmerFrame.stopShimmer();
        shimmerFrame.setShimmer(null);
        String formattedNominal = String.valueOf(
          CurrencyFormatter.formatNominal(context, ((TiketDepositModel) items.get(position)).getNominal())
        );
        MaterialTextView nominalText = ticketVH.nominal;
        nominalText.setText(formattedNominal);
        nominalText.setBackground(null);
        String waktu = ((TiketDepositModel) items.get(position)).getWaktu();
        MaterialTextView timeText = ticketVH.time;
        timeText.setText(waktu);
        timeText.setBackground(null);
        // Lowercasing with Locale.ROOT makes "S" and "s" map the same way on any device language;
        // getStatus must not be null.
        String status = ((TiketDepositModel) items.get(position)).getStatus().toLowerCase(Locale.ROOT);
        // 65535 matches none of the cases below, so an unknown status reaches the default branch.
        char statusCode = 65535;
        // The switch runs on the hash, then equals confirms the exact string. Example: status "S"
        // becomes "s", sets statusCode 5 and is shown as Sukses in green.
        switch (status.hashCode()) {
          case 48: if (status.equals("0")) statusCode = 0; break;
          case 49: if (status.equals("1")) statusCode = 1; break;
          case 50: if (status.equals("2")) statusCode = 2; break;
          case 99: if (status.equals("c")) statusCode = 3; break;
          case 111: if (status.equals("o")) statusCode = 4; break;
          case 115: if (status.equals("s")) statusCode = 5; break;
        }
        MaterialTextView statusText = ticketVH.status;
        // "0" and "o" show Menunggu, "1" and "s" show Sukses, and "2" and "c" show Dibatalkan.
        switch (statusCode) {
          case 0: {
            statusText.setText("Menunggu");
            statusText.setTextColor(context.getColor(R.color.text_dark));
            break;
          }
          case 1:
          case 5: {
            statusText.setText("Sukses");
            statusText.setTextColor(context.getColor(R.color.greenbackground));
            break;
          }
          case 2:
          case 3: {
            statusText.setText("Dibatalkan");
            statusText.setTextColor(context.getColor(R.color.redbackground));
            break;
          }
          case 4: {
            statusText.setText("Menunggu");
            statusText.setTextColor(context.getColor(R.color.text_dark));
            break;
          }
          default: {
            // Any other status is shown as received, in its original case, and the text color is
            // not set here.
            statusText.setText(((TiketDepositModel) items.get(position)).getStatus());
            break;
          }
        }
        statusText.setBackground(null);
      }
      break;
    }
  }
}

/**
 * Counts follow loading: 6 placeholders in modes 0, 4 and 5, 3 in mode 2 and none in mode 3, while
 * mode 1 has no placeholders.
 */
@Override
public final int getItemCount() {
  switch (mode) {
        case 0: {
            return !((Boolean) loading).booleanValue() ? this.items.size() : 6;
        }

        case 1: {
            ArrayList arrayList = this.items;
            // Only this mode and mode 2 allow a null list here.
            return arrayList != null ? arrayList.size() : 0;
        }
        case 2: // Kategori
            return ((Boolean) loading).booleanValue() ? 3 : this.items != null ? this.items.size() : 0;
        case 3: // Nama
            return !((Boolean) loading).booleanValue() ? this.items.size() : 0;
        case 4: // Nomor
            return ((Boolean) loading).booleanValue() ? 6 : this.items.size();
        default: // Ticket
            return ((Boolean) loading).booleanValue() ? 6 : this.items.size();
    }
}

/**
 * Replaces the list by reference and ends loading, but it does not notify the RecyclerView, so the
 * caller must call a notify method afterwards for rows to change.
 */
public final void setItems(ArrayList items) {
  
  switch (mode) {
        case 0: 
            this.items = items;
            this.loading = Boolean.FALSE;
            return;
        case 1: 
            // Mode 1 leaves loading alone because there it holds the url prefix, not a flag.
            this.items = items;
            return;
        case 2: 
            this.items = items;
            this.loading = Boolean.FALSE;
            return;
        case 3: 
            this.items = items;
            this.loading = Boolean.FALSE;
            return;
        case 4: 
            this.items = items;
            this.loading = Boolean.FALSE;
            return;
        default: 
            this.items = items;
            this.loading = Boolean.FALSE;
            return;
    }
}

/**
 * A tap on a deposit ticket. The ticket list only shows nominal, time and status; there is no
 * ticket screen to open.
 */
public final void toTicketDetail(View view, int position) {
}
}
