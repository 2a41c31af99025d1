// Stand-in for the websocket message type ChannelListener names (its library is not served); nothing calls into it.
package com.f.util;

class Message {
}
