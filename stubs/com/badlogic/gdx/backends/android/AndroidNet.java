// Stand-in for the Android backend: the net (AndroidNet). Opening a URI starts an
// ACTION_VIEW intent; HTTP and sockets are not part of the stand-in.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;

public class AndroidNet implements Net {

    private final Activity activity;

    AndroidNet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean openURI(String URI) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * libGDX runs HTTP requests; this stub throws UnsupportedOperationException instead, as do the
     * socket methods below.
     */
    @Override
    public void sendHttpRequest(HttpRequest httpRequest, HttpResponseListener httpResponseListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cancelHttpRequest(HttpRequest httpRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isHttpRequestPending(HttpRequest httpRequest) {
        return false;
    }

    @Override
    public ServerSocket newServerSocket(Protocol protocol, String hostname, int port, ServerSocketHints hints) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServerSocket newServerSocket(Protocol protocol, int port, ServerSocketHints hints) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Socket newClientSocket(Protocol protocol, String host, int port, SocketHints hints) {
        throw new UnsupportedOperationException();
    }
}
