/*
 * Fragment for the emergency list that only wires the pieces together: createModel makes an
 * EmergencyModelImpl, and EmergencyView receives the context and that model from getModel.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class EmergencyFragment extends BaseMvpFragment<EmergencyListView,EmergencyModel> {
    @Override
    protected BaseMvpView<EmergencyListView> createView(Context context) {
        return new EmergencyView(context,getModel());
    }

    @Override
    protected EmergencyModel createModel() {
        return new EmergencyModelImpl();
    }
}
