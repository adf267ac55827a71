/*
 * Stand-in for the UMeng analytics SDK (not served here; analytics services are not rebuilt).
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
