// Stand-in for ConvenientBanner's CBViewHolderCreator: names the layout of one banner page and
// makes the holder for an inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
