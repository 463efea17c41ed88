package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.event.AttendanceNameDuplicatedEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.LeaveMsgEvent;
import com.mellevel.bipolite.event.OverTimeLimitEvent;
import com.mellevel.bipolite.event.organization_setting.OrganizationEditEvent;
import com.mellevel.bipolite.event.organization_setting.OrganizationErrorEvent;
import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.data.common.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * Unwraps the envelope: errcode "0" gives data; any other errcode fails the request with an
 * ApiException carrying errmsg. An errcode that names one of the screens' error events
 * ("DimissionMsg/&lt;type&gt;", "OrganizationError/&lt;type&gt;", "AttendanceNameDuplicated",
 * "OverTimeLimit", "LeaveMsg", "OrganizationEdit") posts that event instead, and the
 * ApiException then carries no message, so the subscribers show no second text.
 * The envelope is taken raw, as many service calls declare it without a payload type; the
 * type argument names what data holds.
 */
@SuppressWarnings("unchecked")
public class HttpResultFunc<T> implements Func1<BaseResponse, T> {

    @Override
    public T call(BaseResponse httpResult) {
        String code = httpResult.getErrcode();
        if ("0".equals(code)) {
            return (T) httpResult.getData();
        }
        Object event = errorEvent(code == null ? "" : code, httpResult.getErrmsg());
        if (event == null) {
            throw new ApiException(code, httpResult.getErrmsg());
        }
        EventBus.getDefault().post(event);
        throw new ApiException(code, "");
    }

    private static Object errorEvent(String code, String msg) {
        int slash = code.indexOf('/');
        String name = slash < 0 ? code : code.substring(0, slash);
        String type = slash < 0 ? null : code.substring(slash + 1);
        switch (name) {
            case "DimissionMsg":
                return type == null ? null : new DimissionMsgEvent(type, msg);
            case "OrganizationError":
                return type == null ? null : new OrganizationErrorEvent(type);
            case "AttendanceNameDuplicated":
                return new AttendanceNameDuplicatedEvent(msg);
            case "OverTimeLimit":
                return new OverTimeLimitEvent(msg);
            case "LeaveMsg":
                return new LeaveMsgEvent(msg);
            case "OrganizationEdit":
                return new OrganizationEditEvent(msg);
            default:
                return null;
        }
    }
}
