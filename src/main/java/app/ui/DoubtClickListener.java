/*
 * Routes a tap on a doubt row to the owning DoubtsFragment's listener. It either passes just the
 * doubt's id, or wraps the id, doubt text and audio into an AllRecordModel for the detail screen.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtListDataModel;

public final class DoubtClickListener implements View.OnClickListener {
    // 0: open the doubt, 1: open its recording
    public final int mode;
    public final DoubtListDataModel item;
    // owner can be DoubtsFragment
    public final DoubtsFragment owner;

    /**
     * The two constructors differ only in argument order: (owner, item) sets mode 0 and (item,
     * owner) sets mode 1.
     */
    public DoubtClickListener(DoubtsFragment owner, DoubtListDataModel item) {
        mode = 0;
        this.owner = owner;
        this.item = item;
    }

    public DoubtClickListener(DoubtListDataModel item, DoubtsFragment owner) {
        mode = 1;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                owner.listener.onDoubtClicked(item.getId());
                break;
            }
            default: {
                AllRecordModel record = new AllRecordModel(item.getId(), item.getDoubt(), item.getAudio());
                owner.listener.openDoubtDetail(record);
                break;
            }
        }
    }
}
