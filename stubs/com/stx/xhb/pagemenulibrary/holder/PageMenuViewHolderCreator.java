// Stand-in for PageMenuLayout (com.github.xiaohaibin:PageMenuLayout:1.1.6), which no registry serves
// here: names the cell layout and makes a holder for an inflated cell.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
