/*
 * Receives the results that WeChat sends back to the app: the activity creates its WeChat API
 * handle and passes it the launching intent, and the SDK then calls onResp. A share result shows a
 * toast for failure, cancel or success and closes the screen. A card-package result parses the
 * chosen invoice items from JSON, posts them with the cached employee id to the claim service, and
 * reports the reply to other screens through EventBus events. The activity finishes right after
 * sending the request and does not wait for the reply.
 */
package com.mellevel.bipolite.online.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.mellevel.bipolite.entity.invoice.InvoiceRequestBody;
import com.mellevel.bipolite.entity.invoice.WechatInvoiceEntity;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.claim.OcrEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // handleIntent reads the intent WeChat started this activity with and calls onReq or
        // onResp on this handler.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only response types are handled; requests from WeChat reach the empty onReq and are
        // ignored.
        Log.e("eee", String.valueOf(baseResp.getType()));

        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享返回
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                        ToastUtil.showToast(this, SAKIUtils.getLocalLanguage("EP4XGI"));
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消分享
                        ToastUtil.showToast(this, SAKIUtils.getLocalLanguage("WV2ZNZ"));
                        break;
                    // There is no break after the success toast, so control falls into the empty
                    // auth-denied and unsupported cases and breaks there; any other error code
                    // shows nothing.
                    case BaseResp.ErrCode.ERR_OK://发送成功
                        ToastUtil.showToast(this, SAKIUtils.getLocalLanguage("7Z0UMX"));
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        break;
                }
                // Runs for every share result code, so the screen never stays open after a share.
                finish();
                break;
            case ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE://从微信卡包选择发票返回
                ChooseCardFromWXCardPackage.Resp response = (ChooseCardFromWXCardPackage.Resp) baseResp;
                int errCode=response.errCode;
                String cardItemList=response.cardItemList;

                Log.e("eee", errCode+cardItemList);
                // Stays an empty list when cardItemList is empty; Gson returns null for a JSON
                // null value, which the null check below handles.
                List<InvoiceRequestBody.ItemListBean> ids=new ArrayList<>();
                if (!TextUtils.isEmpty(cardItemList)) {
                     ids = new Gson().fromJson(cardItemList, new TypeToken<ArrayList<InvoiceRequestBody.ItemListBean>>() {
                    }.getType());
                }
                // The invoice request is sent only when at least one item was chosen; with none,
                // the activity just finishes.
                if (ids!=null&&ids.size()>0){
                    String employeeId= ACache.get(this).getAsString("employee_id");
                    InvoiceRequestBody body=new InvoiceRequestBody();
                    body.setEmployeeId(employeeId);
                    body.setItem_list(ids);


                    String json=new Gson().toJson(body);

                    // The body is the serialized InvoiceRequestBody, holding the employee id and
                    // the chosen items, sent as application/json.
                    RequestBody requestBody =
                            RequestBody.create(MediaType.parse("application/json"),json);

                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).postWechatInvoice(new ServiceProgressSubscriber<WechatInvoiceEntity> (new PageDataSubscriberOnNext<WechatInvoiceEntity>() {
                        @Override
                        public void onNext(WechatInvoiceEntity entity) {
                            // On reply, any returned invoice ids go out in an InvoiceAddEvent
                            // tagged "wechat", an OcrEvent is posted every time, and a non-empty
                            // message becomes a TipDialogEvent for listeners on other screens.
                            if (entity!=null&&entity.getIds()!=null&&entity.getIds().size()>0){
                                EventBus.getDefault().post(new InvoiceAddEvent("wechat", entity.getIds()));
                            }
                            EventBus.getDefault().post(new OcrEvent("Wechat"));
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                                EventBus.getDefault().post(new TipDialogEvent(entity.getMsg()));
                            }
                        }
                    },this),requestBody);
                }


                // Called right after the request is started, not after the reply, so the reply
                // reaches the app only through the EventBus events above.
                finish();
                break;
            default:
                break;
        }
    }
}
