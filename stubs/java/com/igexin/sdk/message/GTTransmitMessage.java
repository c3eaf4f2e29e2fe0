// Stand-in for the Getui push SDK's pass-through message (com.igexin.sdk.message), which no registry
// serves: the payload the server pushed.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
