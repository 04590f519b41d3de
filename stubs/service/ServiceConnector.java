// Stand-in for Play's service connection (a Play Store service, not rebuilt): the members the review request uses.
package service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final List pendingSources = new ArrayList();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final Logger logger = new Logger("ServiceConnector");

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
