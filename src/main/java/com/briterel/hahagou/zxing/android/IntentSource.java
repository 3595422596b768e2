package com.briterel.hahagou.zxing.android;

/**
 * Enumerates different sources of the Intents from which we might be invoked.
 */
public enum IntentSource {

  /**
   * NONE means none of the listed sources applies.
   */
  NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
