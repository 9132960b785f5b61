/*
 * Handles clicks on the number input screen. Action 0 checks the typed number and hands it to the
 * fragment's host, and any other action launches the fragment's resultHandler.
 */
package app.transaksi;

import android.view.View;

import views.ViewInflater;

public final class NomorInputClickListener implements View.OnClickListener {

   public final int action;
   public final PpobNomorFragment fragment;


   public NomorInputClickListener(PpobNomorFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {

      switch(this.action){
         case 0:
            // Inputs shorter than 4 characters get an error and are not submitted. For example,
            // "123" shows the error, while "1234" is passed on as a string.
            if (this.fragment.inputLayout.getEditText().getText() != null && ViewInflater.textLength(this.fragment.inputLayout) < 4) {
               this.fragment.inputLayout.setError("Nomor minimal 4 Digit");
            } else {
               this.fragment.host.onNomorSubmitted(String.valueOf(this.fragment.inputLayout.getEditText().getText()));
            }
         break;
         default:
            this.fragment.resultHandler.launch();
         break;
      }
   }
}
