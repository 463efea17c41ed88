/*
 * Receives results from the imported opensdk as an IWXAPIEventHandler. It shows a fixed layout,
 * ignores incoming requests and turns three response codes into localized toast messages.
 */
package com.mellevel.bipolite.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class AbsWXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abs_wxentry);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Sent-failed, user-cancel and success each map to their own localized text key. Any other
        // error code falls through the switch and shows nothing.
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtil.showToast(this, SAKIUtils.getLocalLanguage("EP4XGI"));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast(this,SAKIUtils.getLocalLanguage("WV2ZNZ"));
                break;
            case BaseResp.ErrCode.ERR_OK:
                ToastUtil.showToast(this,SAKIUtils.getLocalLanguage("7Z0UMX"));
                break;
        }
    }
}
