// Stand-in for Banner (com.youth.banner:banner:1.4.10), which no registry serves here: a click on the
// banner page at a position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
