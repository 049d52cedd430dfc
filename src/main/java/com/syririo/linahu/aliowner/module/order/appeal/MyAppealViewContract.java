/*
 * View contract for the appeal screen; it adds nothing to BaseView.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

import com.syririo.linahu.aliowner.base.BaseView;

public interface MyAppealViewContract extends BaseView {
}
