/*
 * Sends a click on an inquiry result button to the fragment's listener, picking confirm or back by
 * an action code fixed at construction.
 */
package app.transaksi;

import android.view.View;

public final class InquiryButtonClickListener implements View.OnClickListener {

   public final int action;
   public final InquiryResultFragment fragment;


   public InquiryButtonClickListener(InquiryResultFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {

      // Action 0 confirms and every other code goes back. The listener must be set, because both
      // branches dereference it.
      switch(this.action){
         case 0:
            this.fragment.listener.onConfirm();
         break;
         default:
            this.fragment.listener.onBack();
         break;
      }
   }
}
