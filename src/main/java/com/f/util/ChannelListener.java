/*
 * WebSocket callback base: subclasses must implement onText and onMessage, while onOpen and
 * onClose do nothing.
 */
package com.f.util;

abstract class ChannelListener  {
    public abstract void onText(WebSocket ws, String msg);
    
    public abstract void onMessage(WebSocket ws, Message msg);

    public void onOpen(WebSocket ws){

    }

    public void onClose(WebSocket ws){}
}
