package com.mellevel.data.executor;

import java.io.IOException;

/**
 * Thrown before a request goes out when the device has no network.
 */
public class NetworkConnectionException extends IOException {

    public NetworkConnectionException() {
        super();
    }
}
