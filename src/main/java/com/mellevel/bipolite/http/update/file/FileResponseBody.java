package com.mellevel.bipolite.http.update.file;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The body of a download, handed on as the network sent it, so FileCallback can stream it to a
 * file.
 */
public class FileResponseBody extends ResponseBody {

    private final ResponseBody body;

    public FileResponseBody(Response response) {
        this.body = response.body();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
