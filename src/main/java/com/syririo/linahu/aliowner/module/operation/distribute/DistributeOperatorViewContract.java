/*
 * View contract for operator distribution; adds nothing beyond BaseView.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

import com.syririo.linahu.aliowner.base.BaseView;

interface DistributeOperatorViewContract extends BaseView {
}
