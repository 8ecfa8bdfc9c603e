// Stand-in for XPopup's CenterPopupView: a popup whose content is the layout getImplLayoutId()
// names, inflated into the popup in onCreate, so subclasses find their views after super.onCreate().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void onCreate() {
        super.onCreate();
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
    }
}
