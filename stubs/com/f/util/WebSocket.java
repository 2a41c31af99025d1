// Stand-in for the websocket type ChannelListener names (its library is not served); nothing calls into it.
package com.f.util;

class WebSocket {
}
