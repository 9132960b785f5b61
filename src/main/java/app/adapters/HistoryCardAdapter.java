/*
 * Renders one of several history lists in a RecyclerView, chosen once by the viewType given to the
 * constructor, with date header rows (item type 0) and data cards (item type 1).
 * onCreateViewHolder builds a layout and holder class for each viewType and item type, and
 * onBindViewHolder casts back to those same classes, so the two switches must change together.
 * Rows come from the items list of ListItem objects. Their header, data and placeholder fields,
 * together with the inherited loading flag, decide what is bound. Each card branch either fills in
 * real model data or resets the views into a shimmer skeleton, because recycled holders move
 * between both states.
 */
package app.adapters;

import items.ListItem;

import app.listeners.HistoryDataListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryKomisiModel;
import com.m23.mitrashb17.models.objects.HistoryPaymentModel;
import com.m23.mitrashb17.models.objects.HistoryRedeemModel;
import com.m23.mitrashb17.models.objects.HistoryRekapTransaksiModel;
import com.m23.mitrashb17.models.objects.HistorySaldoModel;
import com.m23.mitrashb17.models.objects.HistoryTransferModel;
import com.m23.mitrashb17.models.objects.InboxModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import java.util.Locale;


/**
 * Adds to LoadingListAdapter only the per-list layout choice and binding; the items list, the
 * loading flag and the context are all read from the superclass.
 */
public final class HistoryCardAdapter extends LoadingListAdapter {
   // Selects which history list this adapter shows (inbox, komisi, payment, redeem, rekap, saldo, transfer)
   public final int viewType;

   /**
    * viewType is final, so one adapter instance only ever creates and binds holders for a single
    * history list, and showing a different list needs a new adapter.
    */
   public HistoryCardAdapter(Context context, HistoryDataListener listener, int viewType) {
      super(context, listener);
      this.viewType = viewType;
   }

   // Item view type 0 is a date header, 1 is a card; loading or placeholder items show the shimmer
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The outer switch picks the list and each inner branch casts the holder to the class the
      // matching onCreateViewHolder case built; a holder of any other class would throw
      // ClassCastException at the cast.
      int type = this.viewType;
      Context context = this.context;
      // Starts at 1, which the payment case treats as pending; only case 3 reads or changes this
      // index.
      int statusIndex = 1;
      switch (type) {
         case 0: {
            int itemType = holder.getItemViewType();
            // Item types other than 0 and 1 pass both checks in this case and bind nothing.
            if (itemType != 0) {
               if (itemType == 1) {
                  InboxCardHolder cardHolder = (InboxCardHolder) holder;
                  boolean loading = this.loading;
                  ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
                  MaterialTextView idText = cardHolder.idText;
                  MaterialTextView descriptionText = cardHolder.descriptionText;
                  MaterialTextView timeText = cardHolder.timeText;
                  // Real data is shown only when the adapter is not loading and this row is not a
                  // placeholder; either condition alone is enough to show the skeleton instead.
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmerLayout.stopShimmer();
                     // In this case the shimmer is stopped and its configuration cleared, while
                     // the payment, redeem and rekap cases only hide it.
                     shimmerLayout.setShimmer(null);
                     // data is cast to InboxModel, so the items of a viewType 0 adapter must carry
                     // that model type for every non-placeholder card.
                     InboxModel model = (InboxModel) ((ListItem) items.get(position)).data;
                     timeText.setText(String.valueOf(model.getJam()));
                     // Each field drops its background after its text is set, because a recycled
                     // holder may still carry the shimmerBackground colour from an earlier
                     // placeholder bind.
                     timeText.setBackground(null);
                     descriptionText.setText(model.getIsi());
                     descriptionText.setBackground(null);
                     idText.setText(model.getIdtransaksi());
                     idText.setBackground(null);
                  } else {
                     // Placeholder state: text is cleared and every field gets the
                     // shimmerBackground colour, so the empty TextViews show as solid blocks under
                     // the running shimmer.
                     shimmerLayout.startShimmer();
                     shimmerLayout.showShimmer(true);
                     timeText.setText(null);
                     timeText.setBackgroundResource(R.color.shimmerBackground);
                     descriptionText.setText(null);
                     descriptionText.setBackgroundResource(R.color.shimmerBackground);
                     idText.setText(null);
                     idText.setBackgroundResource(R.color.shimmerBackground);
                  }
               }
            } else {
               InboxDateHeaderHolder headerHolder = (InboxDateHeaderHolder) holder;
               // Headers get text only when the adapter is not loading; during loading a recycled
               // header keeps whatever text it last showed.
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.dateText.setText(header);
               }
            }
            return;
         }
         // viewType 1 binds cards and date headers as viewType 0 does, with its own card holder.
         case 1:
            // Only item type 1 is a card here; any other type is cast and bound as an
            // InboxDateHeaderHolder, whereas case 0 ignores types beyond 0 and 1.
            if (holder.getItemViewType() == 1) {
               InboxListCardHolder cardHolder = (InboxListCardHolder) holder;
               boolean loading = this.loading;
               ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
               MaterialTextView idText = cardHolder.idText;
               MaterialTextView descriptionText = cardHolder.descriptionText;
               MaterialTextView timeText = cardHolder.timeText;
               if (!loading && !((ListItem) items.get(position)).placeholder) {
                  shimmerLayout.stopShimmer();
                  shimmerLayout.setShimmer(null);
                  InboxModel model = (InboxModel) ((ListItem) items.get(position)).data;
                  timeText.setText(String.valueOf(model.getJam()));
                  timeText.setBackground(null);
                  descriptionText.setText(model.getIsi());
                  descriptionText.setBackground(null);
                  idText.setText(model.getIdtransaksi());
                  idText.setBackground(null);
               } else {
                  shimmerLayout.startShimmer();
                  shimmerLayout.showShimmer(true);
                  timeText.setText(null);
                  timeText.setBackgroundResource(R.color.shimmerBackground);
                  descriptionText.setText(null);
                  descriptionText.setBackgroundResource(R.color.shimmerBackground);
                  idText.setText(null);
                  idText.setBackgroundResource(R.color.shimmerBackground);
               }
            } else if (!loading) {
               ((InboxDateHeaderHolder) holder).dateText.setText(((ListItem) items.get(position)).header);
            }
            return;
         case 2: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  // Commission cards use FixedViewHolder, which has an extra redeemed label
                  // besides the three text fields.
                  FixedViewHolder cardHolder = (FixedViewHolder) holder;
                  boolean loading = this.loading;
                  ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
                  View redeemedLabel = cardHolder.redeemedLabel;
                  MaterialTextView jumlahText = cardHolder.jumlahText;
                  MaterialTextView keteranganText = cardHolder.keteranganText;
                  MaterialTextView waktuText = cardHolder.waktuText;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmerLayout.stopShimmer();
                     shimmerLayout.setShimmer(null);
                     HistoryKomisiModel model = (HistoryKomisiModel) ((ListItem) items.get(position)).data;
                     waktuText.setText(String.valueOf(model.getJam()));
                     waktuText.setBackground(null);
                     keteranganText.setText(model.getKeterangan());
                     keteranganText.setBackground(null);
                     // The amount goes through formatMutasi with the context, unlike the other
                     // lists, which format their amounts with formatNumber.
                     jumlahText.setText(CurrencyFormatter.formatMutasi(context, model.getMutasi()));
                     jumlahText.setBackground(null);
                     // Visibility 4 is View.INVISIBLE, not GONE, so the card keeps the same layout
                     // size whether or not the commission was redeemed.
                     if (model.getRedeemed()) {
                        redeemedLabel.setVisibility(0);
                     } else {
                        redeemedLabel.setVisibility(4);
                     }
                  } else {
                     shimmerLayout.startShimmer();
                     shimmerLayout.showShimmer(true);
                     waktuText.setText(null);
                     waktuText.setBackgroundResource(R.color.shimmerBackground);
                     keteranganText.setText(null);
                     keteranganText.setBackgroundResource(R.color.shimmerBackground);
                     jumlahText.setText(null);
                     jumlahText.setBackgroundResource(R.color.shimmerBackground);
                     // The placeholder also hides the redeemed label, otherwise a recycled card
                     // could still show it next to the skeleton.
                     redeemedLabel.setVisibility(4);
                  }
               }
            } else {
               TanggalViewHolder headerHolder = (TanggalViewHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.tanggalText.setText(header);
               }
            }
            return;
         }
         case 3: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  MessageViewHolder cardHolder = (MessageViewHolder) holder;
                  boolean loading = this.loading;
                  View priceCurrencyText = cardHolder.priceCurrencyText;
                  MaterialTextView priceText = cardHolder.priceText;
                  TextView timeText = cardHolder.timeText;
                  TextView statusText = cardHolder.statusText;
                  ShimmerFrameLayout shimmer = cardHolder.shimmer;
                  MaterialTextView messageText = cardHolder.messageText;
                  MaterialTextView nameText = cardHolder.nameText;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmer.stopShimmer();
                     shimmer.hideShimmer();
                     HistoryPaymentModel model = (HistoryPaymentModel) ((ListItem) items.get(position)).data;
                     // A jenis of "0", compared after lower-casing, labels the row Topup; any
                     // other jenis shows the product name.
                     nameText.setText(model.getJenis().toLowerCase(Locale.ROOT).equals("0") ? "Topup"
                           : model.getNamaproduk());
                     nameText.setBackground(null);
                     messageText.setText(model.getPesan());
                     messageText.setBackground(null);
                     // status must not be null here, because switching on a null String throws
                     // NullPointerException.
                     String status = model.getStatus();
                     // Lower-case statuses map to an index: sukses gives 0, pending keeps the
                     // initial 1, gagal gives 2 and anything else gives -1.
                     switch (status) {
                        case "sukses":
                           statusIndex = 0;
                           break;
                        case "pending":
                           break;
                        case "gagal":
                           statusIndex = 2;
                           break;
                        default:
                           statusIndex = -1;
                           break;
                     }
                     // Indexes 0 to 2 become capitalised labels; for -1 the raw value stays, so
                     // for example a status of refund is shown as refund unchanged.
                     switch (statusIndex) {
                        case 0:
                           status = "Sukses";
                           break;
                        case 1:
                           status = "Pending";
                           break;
                        case 2:
                           status = "Gagal";
                           break;
                        default:
                           break;
                     }
                     statusText.setText(status);
                     // The colour is chosen from the raw status again: sukses is green, gagal is
                     // red, and pending and unknown values use the normal text colour. For example
                     // gagal gives index 2, label Gagal and red text.
                     if (model.getStatus().equals("sukses")) {
                        statusText.setTextColor(context.getColor(R.color.greenbackground));
                     } else if (model.getStatus().equals("gagal")) {
                        statusText.setTextColor(context.getColor(R.color.redbackground));
                     } else {
                        statusText.setTextColor(context.getColor(R.color.text));
                     }
                     // The time field never gets a shimmer background in either branch; only its
                     // text is set or cleared.
                     timeText.setText(model.getJam());
                     priceText.setText(CurrencyFormatter.formatNumber(model.getTotal()));
                     priceText.setBackground(null);
                     // The currency label becomes visible only next to a real price, and
                     // placeholders make it INVISIBLE so the layout does not shift.
                     priceCurrencyText.setVisibility(0);
                  } else {
                     shimmer.startShimmer();
                     shimmer.showShimmer(true);
                     nameText.setText(null);
                     nameText.setBackgroundResource(R.color.shimmerBackground);
                     messageText.setText(null);
                     messageText.setBackgroundResource(R.color.shimmerBackground);
                     // The status text is cleared but keeps the colour from the last row bound to
                     // this holder, and it gets no shimmer background.
                     statusText.setText(null);
                     timeText.setText(null);
                     priceText.setText(null);
                     priceText.setBackgroundResource(R.color.shimmerBackground);
                     priceCurrencyText.setVisibility(4);
                  }
               }
            } else {
               PaymentDateHeaderHolder headerHolder = (PaymentDateHeaderHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.dateText.setText(header);
               }
            }
            return;
         }
         case 4: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  // Redeem cards add a reward image, and RedeemCardHolder supplies the
                  // imageBaseUrl used to build the image address.
                  RedeemCardHolder cardHolder = (RedeemCardHolder) holder;
                  boolean loading = this.loading;
                  ImageView imageView = cardHolder.imageView;
                  MaterialTextView pointText = cardHolder.pointText;
                  MaterialTextView statusText = cardHolder.statusText;
                  MaterialTextView hadiahText = cardHolder.hadiahText;
                  MaterialTextView timeText = cardHolder.timeText;
                  ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmerLayout.stopShimmer();
                     shimmerLayout.hideShimmer();
                     HistoryRedeemModel model = (HistoryRedeemModel) ((ListItem) items.get(position)).data;
                     timeText.setText(model.getJam());
                     timeText.setBackground(null);
                     hadiahText.setText(model.getHadiah());
                     hadiahText.setBackground(null);
                     statusText.setText(model.getStatustext());
                     statusText.setBackground(null);
                     // Status code 1 colours the status text green, 2 red, and any other code the
                     // normal text colour; the words shown come from statustext, not from this
                     // code.
                     String status = model.getStatus();
                     if (!status.equals("1")) {
                        if (!status.equals("2")) {
                           statusText.setTextColor(context.getColor(R.color.text));
                        } else {
                           statusText.setTextColor(context.getColor(R.color.redbackground));
                        }
                     } else {
                        statusText.setTextColor(context.getColor(R.color.greenbackground));
                     }
                     // The points line is the formatted point count, a space, and the localised
                     // poin string.
                     pointText.setText(CurrencyFormatter.formatPoints(model.getJumlahpoint()) + " "
                           + context.getString(R.string.poin));
                     pointText.setBackground(null);
                     imageView.setBackground(null);
                     // The image URL is the holder's imageBaseUrl joined directly to imgurl, and
                     // the small logo serves as both the placeholder and the error image.
                     com.bumptech.glide.Glide.with(holder.itemView)
                           .load(cardHolder.imageBaseUrl + model.getImgurl()).placeholder(R.drawable.main_logo_light_small)
                           .error(R.drawable.main_logo_light_small).into(imageView);
                  } else {
                     shimmerLayout.startShimmer();
                     shimmerLayout.showShimmer(true);
                     timeText.setText(null);
                     timeText.setBackgroundResource(R.color.shimmerBackground);
                     hadiahText.setText(null);
                     hadiahText.setBackgroundResource(R.color.shimmerBackground);
                     statusText.setText(null);
                     statusText.setText(null);
                     statusText.setBackgroundResource(R.color.shimmerBackground);
                     pointText.setText(null);
                     pointText.setBackgroundResource(R.color.shimmerBackground);
                     // Clearing through Glide cancels any load still pending for this ImageView,
                     // so an image from the previous row cannot arrive after the skeleton is set;
                     // setImageResource(0) then empties the drawable.
                     com.bumptech.glide.Glide.with(holder.itemView).clear(imageView);
                     imageView.setImageResource(0);
                     imageView.setBackgroundResource(R.color.shimmerBackground);
                  }
               }
            } else {
               RedeemDateHeaderHolder headerHolder = (RedeemDateHeaderHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.dateText.setText(header);
               }
            }
            return;
         }
         case 5: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  // Rekap cards show product name, product code, transaction count and total
                  // price, with a separate currency label.
                  RekapTransaksiHolder cardHolder = (RekapTransaksiHolder) holder;
                  boolean loading = this.loading;
                  View currencyLabel = cardHolder.currencyLabel;
                  MaterialTextView hargaText = cardHolder.hargaText;
                  TextView stokText = cardHolder.stokText;
                  MaterialTextView rekapText = cardHolder.rekapText;
                  ShimmerFrameLayout shimmer = cardHolder.shimmer;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmer.stopShimmer();
                     shimmer.hideShimmer();
                     HistoryRekapTransaksiModel model = (HistoryRekapTransaksiModel) ((ListItem) items.get(position)).data;
                     rekapText.setText(model.getNama());
                     rekapText.setBackground(null);
                     // The product code text is set without touching its background, and the
                     // placeholder branch likewise only clears its text.
                     String kodeproduk = model.getKodeproduk();
                     cardHolder.kodeProduk.setText(kodeproduk);
                     // The count line is the localised total label, a colon and space, and the
                     // formatted transaction count, for example the label then ": " then the
                     // number.
                     stokText.setText(context.getString(R.string.total) + ": "
                           + CurrencyFormatter.formatNumber(model.getJumlah_transaksi()));
                     hargaText.setText(CurrencyFormatter.formatNumber(model.getTotal_harga()));
                     hargaText.setBackground(null);
                     // The currency label appears only once a real total is shown and is set
                     // INVISIBLE again for placeholders.
                     currencyLabel.setVisibility(0);
                  } else {
                     shimmer.startShimmer();
                     shimmer.showShimmer(true);
                     rekapText.setText(null);
                     rekapText.setBackgroundResource(R.color.shimmerBackground);
                     cardHolder.kodeProduk.setText(null);
                     stokText.setText(null);
                     hargaText.setText(null);
                     hargaText.setBackgroundResource(R.color.shimmerBackground);
                     currencyLabel.setVisibility(4);
                  }
               }
            } else {
               DateHeaderHolder headerHolder = (DateHeaderHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.dateText.setText(header);
               }
            }
            return;
         }
         case 6: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  // Balance cards carry two amounts, the change and the remaining balance, each
                  // with its own currency label.
                  SaldoCardViewHolder cardHolder = (SaldoCardViewHolder) holder;
                  boolean loading = this.loading;
                  MaterialTextView jumlahText = cardHolder.jumlahText;
                  MaterialTextView keteranganText = cardHolder.keteranganText;
                  MaterialTextView waktuText = cardHolder.waktuText;
                  ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmerLayout.stopShimmer();
                     shimmerLayout.setShimmer(null);
                     HistorySaldoModel model = (HistorySaldoModel) ((ListItem) items.get(position)).data;
                     waktuText.setText(String.valueOf(model.getJam()));
                     waktuText.setBackground(null);
                     keteranganText.setText(model.getKeterangan());
                     keteranganText.setBackground(null);
                     // jumlah and sisasaldo are both formatted with formatNumber, and both
                     // currency labels are made visible together once real data is bound.
                     jumlahText.setText(CurrencyFormatter.formatNumber(model.getJumlah()));
                     jumlahText.setBackground(null);
                     String sisaSaldo = CurrencyFormatter.formatNumber(model.getSisasaldo());
                     MaterialTextView sisaSaldoText = cardHolder.sisaSaldoText;
                     sisaSaldoText.setText(sisaSaldo);
                     sisaSaldoText.setBackground(null);
                     cardHolder.currencyMutasi.setVisibility(0);
                     cardHolder.currencySisaSaldo.setVisibility(0);
                  } else {
                     shimmerLayout.startShimmer();
                     shimmerLayout.showShimmer(true);
                     waktuText.setText(null);
                     waktuText.setBackgroundResource(R.color.shimmerBackground);
                     keteranganText.setText(null);
                     keteranganText.setBackgroundResource(R.color.shimmerBackground);
                     jumlahText.setText(null);
                     jumlahText.setBackgroundResource(R.color.shimmerBackground);
                     MaterialTextView sisaSaldoText = cardHolder.sisaSaldoText;
                     sisaSaldoText.setText(null);
                     sisaSaldoText.setBackgroundResource(R.color.shimmerBackground);
                     // Both currency labels become INVISIBLE for placeholders, so only the shimmer
                     // blocks show while the layout keeps its size.
                     cardHolder.currencyMutasi.setVisibility(4);
                     cardHolder.currencySisaSaldo.setVisibility(4);
                  }
               }
            } else {
               SaldoDateHeaderHolder headerHolder = (SaldoDateHeaderHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.dateText.setText(header);
               }
            }
            return;
         }
         // Any viewType outside 0 to 6 lands here and is bound as the transfer list.
         default: {
            int itemType = holder.getItemViewType();
            if (itemType != 0) {
               if (itemType == 1) {
                  TransferCardViewHolder cardHolder = (TransferCardViewHolder) holder;
                  boolean loading = this.loading;
                  ShimmerFrameLayout shimmerLayout = cardHolder.shimmerLayout;
                  if (!loading && !((ListItem) items.get(position)).placeholder) {
                     shimmerLayout.stopShimmer();
                     shimmerLayout.setShimmer(null);
                     HistoryTransferModel model = (HistoryTransferModel) ((ListItem) items.get(position)).data;
                     String jam = String.valueOf(model.getJam());
                     MaterialTextView waktuText = cardHolder.waktuText;
                     waktuText.setText(jam);
                     waktuText.setBackground(null);
                     String nama = model.getNama();
                     MaterialTextView namaText = cardHolder.namaText;
                     namaText.setText(nama);
                     namaText.setBackground(null);
                     // The iddownline value fills the idrs field; the four transfer fields are
                     // read from the holder one by one as each is set.
                     String iddownline = model.getIddownline();
                     MaterialTextView idrsText = cardHolder.idrsText;
                     idrsText.setText(iddownline);
                     idrsText.setBackground(null);
                     String jumlah = CurrencyFormatter.formatNumber(model.getJumlah());
                     MaterialTextView jumlahText = cardHolder.jumlahText;
                     jumlahText.setText(jumlah);
                     jumlahText.setBackground(null);
                     cardHolder.currencyLabel.setVisibility(0);
                  } else {
                     shimmerLayout.startShimmer();
                     shimmerLayout.showShimmer(true);
                     MaterialTextView waktuText = cardHolder.waktuText;
                     waktuText.setText(null);
                     waktuText.setBackgroundResource(R.color.shimmerBackground);
                     MaterialTextView namaText = cardHolder.namaText;
                     namaText.setText(null);
                     namaText.setBackgroundResource(R.color.shimmerBackground);
                     MaterialTextView idrsText = cardHolder.idrsText;
                     idrsText.setText(null);
                     idrsText.setBackgroundResource(R.color.shimmerBackground);
                     MaterialTextView jumlahText = cardHolder.jumlahText;
                     jumlahText.setText(null);
                     jumlahText.setBackgroundResource(R.color.shimmerBackground);
                     // As in the other lists, the placeholder branch undoes every background and
                     // label change the data branch makes for these fields.
                     cardHolder.currencyLabel.setVisibility(4);
                  }
               }
            } else {
               // The transfer header uses DateViewHolder and its tanggalText field, and like the
               // other headers it is only written when not loading.
               DateViewHolder headerHolder = (DateViewHolder) holder;
               if (!loading) {
                  String header = ((ListItem) items.get(position)).header;
                  headerHolder.tanggalText.setText(header);
               }
            }
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
      // Must create, for each viewType, the same holder classes onBindViewHolder casts to: item
      // type 0 is a header from list_tanggal_header and item type 1 is that list's card layout.
      int type = this.viewType;
      // holder stays null when itemType is neither 0 nor 1, and in that case the null is what gets
      // returned.
      androidx.recyclerview.widget.g1_2 holder = null;
      switch (type) {
         case 0: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  // Inflating with attachToRoot false takes layout parameters from parent but
                  // leaves adding the view to the RecyclerView.
                  View itemView = inflater.inflate(R.layout.list_inbox_card, parent, false);
                  holder = new InboxCardHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new InboxDateHeaderHolder(itemView);
            }
            return holder;
         }
         case 1: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_inbox_card, parent, false);
                  // Cases 0 and 1 inflate the same list_inbox_card layout and differ only in the
                  // card holder class.
                  holder = new InboxListCardHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new InboxDateHeaderHolder(itemView);
            }
            return holder;
         }
         case 2: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_komisi_card, parent, false);
                  // The komisi card holder receives this adapter, as do all card holders except
                  // the redeem one.
                  holder = new FixedViewHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new TanggalViewHolder(itemView);
            }
            return holder;
         }
         case 3: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_payment_card, parent, false);
                  holder = new MessageViewHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new PaymentDateHeaderHolder(itemView);
            }
            return holder;
         }
         case 4: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_redeem_card, parent, false);
                  // RedeemCardHolder is the only card holder here built without a reference to the
                  // adapter.
                  holder = new RedeemCardHolder(itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new RedeemDateHeaderHolder(itemView);
            }
            return holder;
         }
         case 5: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_rekap_transaksi_card, parent, false);
                  holder = new RekapTransaksiHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               holder = new DateHeaderHolder(itemView);
            }
            return holder;
         }
         case 6: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_saldo_card, parent, false);
                  holder = new SaldoCardViewHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               // Every list inflates the same list_tanggal_header layout for headers, while each
               // case wraps it in its own header holder class.
               holder = new SaldoDateHeaderHolder(itemView);
            }
            return holder;
         }
         default: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (itemType != 0) {
               if (itemType == 1) {
                  View itemView = inflater.inflate(R.layout.list_transfer_card, parent, false);
                  holder = new TransferCardViewHolder(this, itemView);
               }
            } else {
               View itemView = inflater.inflate(R.layout.list_tanggal_header, parent, false);
               // The transfer list's header holder is DateViewHolder, matching the cast in the
               // default branch of onBindViewHolder.
               holder = new DateViewHolder(itemView);
            }
            return holder;
         }
      }
   }
}
