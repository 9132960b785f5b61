package app.viewmodels;

import viewmodels.AccountViewModel;

import java.util.TimerTask;

/**
 * Timer tick of the home banner pager: moves bannerPosition to the next banner, back to the first
 * after the last one.
 */
public class RefreshTask extends TimerTask {
    public final AccountViewModel viewModel;

    public RefreshTask(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (viewModel.count <= 0) return;
        Integer position = viewModel.bannerPosition.getValue();
        int next = position == null ? 0 : (position + 1) % viewModel.count;
        viewModel.bannerPosition.postValue(next);
    }
}
