package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.MultipleInfoEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.Subscriber;

/**
 * The invoice recognition and check: an invoice image (base64, with the service's app key,
 * timestamp and token) goes out, the recognised invoices with their check results come back as
 * they are (that service answers {"data": ...}, not in the app's envelope).
 */
public class InvoiceDataHttpRequest extends HttpRequest {

    interface InvoiceDataService {
        @POST("invoice/multiple/validation")
        Observable<MultipleInfoEntity> postValidation(@Body RequestBody body);
    }

    private static InvoiceDataHttpRequest instants;

    private InvoiceDataService service;

    private InvoiceDataHttpRequest(Context context) {
        super(context);
        service = retrofit.create(InvoiceDataService.class);
    }

    public static InvoiceDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new InvoiceDataHttpRequest(context);
        }
        return instants;
    }

    public void postValidation(Subscriber<MultipleInfoEntity> subscriber, RequestBody body) {
        toSubscribe(service.postValidation(body), subscriber);
    }
}
