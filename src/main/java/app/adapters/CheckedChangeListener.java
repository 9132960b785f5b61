/*
 * Writes a checkbox's new checked state into the matching ItemCheckModel of the holder listener's
 * items list, using the index from holder.c() and doing nothing when that index is -1.
 */
package app.adapters;

import android.widget.CompoundButton;

import com.m23.mitrashb17.models.objects.ItemCheckModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final CheckBoxViewHolder holder;

   public CheckedChangeListener(CheckBoxViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CheckBoxViewHolder holder = this.holder;
      int position = holder.c();
      if (position != -1) {
         ((ItemCheckModel) holder.listener.items.get(position)).setChecked(isChecked);
      }
   }
}
