/*
 * Inflates the withdrawal history layout with no parent and looks up its date labels, list and
 * refresh layout by id once, in the constructor. BaseTitle2UI finds inflate and getRoot by
 * reflection, so both must keep these names and signatures.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cylatix.live.R;
import refresh.RefreshLayout;

/** View binding of R.layout.activity_withdrawal_history. */
public final class ActivityWithdrawalHistoryBinding {
    private final LinearLayout root;
    public final TextView tvStartDate;
    public final TextView tvEndDate;
    public final RecyclerView rv;
    public final RefreshLayout srl;

    private ActivityWithdrawalHistoryBinding(LinearLayout root) {
        this.root = root;
        tvStartDate = root.findViewById(R.id.al6);
        tvEndDate = root.findViewById(R.id.tv_end_date);
        rv = root.findViewById(R.id.rv);
        srl = root.findViewById(R.id.srl);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's own layout_ attributes are not applied.
     */
    public static ActivityWithdrawalHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityWithdrawalHistoryBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_withdrawal_history, null, false));
    }
}
