/*
 * Bridge object whose annotated goodsInfo method can be called from WebView JavaScript, holding
 * the given Context.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AndroidForJs {
    private Context mContext;

    public AndroidForJs(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void goodsInfo(String goodsId) {
    }
}
