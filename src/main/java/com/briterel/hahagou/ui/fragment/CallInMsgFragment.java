package com.briterel.hahagou.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 调入消息（暂未使用）
 */
public class CallInMsgFragment extends Fragment {
}
