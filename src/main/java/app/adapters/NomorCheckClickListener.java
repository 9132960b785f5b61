/*
 * Toggles the checked flag of one number in CheckTujuanAdapter; the checkbox listener (action 0)
 * and the row listener (action 1) run the same steps. The model is flipped, the checkbox is set to
 * match, and the entry equal to the model is updated in both filteredItems and items so the two
 * lists agree whatever search is active.
 */
package app.adapters;

import android.view.View;

import com.m23.mitrashb17.models.objects.KolektifListNomorModel;

public final class NomorCheckClickListener implements View.OnClickListener {
    public final int action;
    public final CheckTujuanAdapter adapter;
    public final KolektifListNomorModel model;
    public final CheckTujuanViewHolder holder;

    public NomorCheckClickListener(CheckTujuanAdapter adapter, KolektifListNomorModel model, CheckTujuanViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.model.setChecked(!this.model.isChecked());
                this.holder.checkbox.setChecked(this.model.isChecked());
                CheckTujuanAdapter checkTujuanAdapter = this.adapter;
                // indexOf matches by equals; when the model is absent from a list it returns -1
                // and the get that follows throws IndexOutOfBoundsException. Example: an unchecked
                // model at filtered index 2 becomes checked and that entry is set true.
                int index3 = checkTujuanAdapter.filteredItems.indexOf(this.model);
                ((KolektifListNomorModel) checkTujuanAdapter.filteredItems.get(index3)).setChecked(this.model.isChecked());
                CheckTujuanAdapter checkTujuanAdapter2 = this.adapter;
                int index4 = checkTujuanAdapter2.items.indexOf(this.model);
                ((KolektifListNomorModel) checkTujuanAdapter2.items.get(index4)).setChecked(this.model.isChecked());
                return;
            default:
                this.model.setChecked(!this.model.isChecked());
                this.holder.checkbox.setChecked(this.model.isChecked());
                CheckTujuanAdapter checkTujuanAdapter3 = this.adapter;
                int index5 = checkTujuanAdapter3.filteredItems.indexOf(this.model);
                ((KolektifListNomorModel) checkTujuanAdapter3.filteredItems.get(index5)).setChecked(this.model.isChecked());
                CheckTujuanAdapter checkTujuanAdapter4 = this.adapter;
                int index6 = checkTujuanAdapter4.items.indexOf(this.model);
                ((KolektifListNomorModel) checkTujuanAdapter4.items.get(index6)).setChecked(this.model.isChecked());
                return;
        }
    }
}
